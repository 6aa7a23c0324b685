/*
 * Serializable pair of a verification code string, defaulting to empty, and a verification count,
 * defaulting to 0, with plain getters and setters.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

/**
 * 追溯码
 */
public class TraceCode implements Serializable {
    /**
     * 核验码
     */
    private String Code = "";
    /**
     * 核验次数
     */
    private int VerfiyQuantity = 0;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getVerfiyQuantity() {
        return VerfiyQuantity;
    }

    public void setVerfiyQuantity(int verfiyQuantity) {
        VerfiyQuantity = verfiyQuantity;
    }
}
