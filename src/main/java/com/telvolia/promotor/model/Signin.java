/*
 * Records one sign-in: the time as text, the client ID and name, and the attachment list of
 * sign-in photos.
 */
package com.telvolia.promotor.model;

import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Signin implements Serializable {

    private String SignTime = "";//签到时间
    private int Client = 0;//签到客户
    private String ClientName = "";//签到客户名称
    /**
     * Starts empty, so getAtts returns a list until setAtts is given null; Attachment must be
     * Serializable for a sign-in to serialize with photos attached.
     */
    private List<Attachment> Atts = new ArrayList<Attachment>();// 签到照片

    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String signTime) {
        SignTime = signTime;
    }

    public int getClient() {
        return Client;
    }

    public void setClient(int client) {
        Client = client;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public List<Attachment> getAtts() {
        return Atts;
    }

    public void setAtts(List<Attachment> atts) {
        Atts = atts;
    }
}
