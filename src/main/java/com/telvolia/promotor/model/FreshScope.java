/*
 * Holds a status and a BeginDay-to-EndDay day range, which are serialized, plus transient Date and
 * Quantity, which are not. After deserialization, Date is null and Quantity is 0. Nothing checks
 * that BeginDay is not after EndDay.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class FreshScope implements Serializable {
    private int Status = 0;
    private int BeginDay = 0;
    private int EndDay = 0;
    public transient String Date = "";
    public transient int Quantity;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getBeginDay() {
        return BeginDay;
    }

    public void setBeginDay(int beginDay) {
        BeginDay = beginDay;
    }

    public int getEndDay() {
        return EndDay;
    }

    public void setEndDay(int endDay) {
        EndDay = endDay;
    }
}
