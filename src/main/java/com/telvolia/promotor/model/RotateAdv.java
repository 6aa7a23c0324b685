/*
 * Describes one rotating banner for a page: page code, name, image size, switch interval and the
 * ordered list of banner items. It is a serializable holder with plain accessors.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 轮播广告
 */
public class RotateAdv implements Serializable {

    private String PageCode = ""; //所属页编号
    private String Name = ""; //名称
    private int Width = 0; //图片宽度
    /**
     * Width, Height and Timespan default to 0 and nothing here checks them, so a caller that uses
     * Timespan as a delay must handle 0.
     */
    private int Height = 0; //图片高度
    private int Timespan = 0; //轮播间隔（毫秒）
    /**
     * Starts empty; the setter keeps the given ArrayList itself rather than a copy.
     */
    private ArrayList<RotateAdvcsItem> Items = new ArrayList<>(); //轮播广告项明细列表

    public String getPageCode() {
        return PageCode;
    }

    public void setPageCode(String pageCode) {
        PageCode = pageCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public int getTimespan() {
        return Timespan;
    }

    public void setTimespan(int timespan) {
        Timespan = timespan;
    }

    public ArrayList<RotateAdvcsItem> getItems() {
        return Items;
    }

    public void setItems(ArrayList<RotateAdvcsItem> items) {
        Items = items;
    }
}
