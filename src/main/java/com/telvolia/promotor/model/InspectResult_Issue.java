/*
 * Holds one issue entry of the kind kept in InspectResult's Issues list: its own ID, the
 * referenced issue with its name and group, a sort position, a remark and an approval flag. All of
 * these default to zero or an empty string.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class InspectResult_Issue implements Serializable {
    private int ID = 0;
    private int Issue = 0;
    private String IssueName = "";
    private String IssueGroup = "";
    /**
     * SortID is only stored. The class orders nothing by it, so any ordering is up to whoever
     * reads the list.
     */
    private int SortID = 0;
    private String Remark = "";
    private int ApproveFlag = 0;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getIssue() {
        return Issue;
    }

    public void setIssue(int issue) {
        Issue = issue;
    }

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String issueName) {
        IssueName = issueName;
    }

    public String getIssueGroup() {
        return IssueGroup;
    }

    public void setIssueGroup(String issueGroup) {
        IssueGroup = issueGroup;
    }

    public int getSortID() {
        return SortID;
    }

    public void setSortID(int sortID) {
        SortID = sortID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getApproveFlag() {
        return ApproveFlag;
    }

    public void setApproveFlag(int approveFlag) {
        ApproveFlag = approveFlag;
    }
}
