/*
 * Draws a filled ellipse over the whole view and a single line of text centred on it. The
 * constructor reads text, text size and colours from the CircleVew styleable, with defaults, into
 * one shared Paint. onMeasure builds the oval from the measured size and onDraw fills it, so
 * drawing relies on a measure pass having run first.
 */
package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.utils.ScreenUtil;

/**
 * Description:圆形带文字控件
 */

public class CircleView extends View {
    
    private Paint paint;
    private int circleColor;
    private int textColor;
    private float textSize;
    private String text = "";
    /**
     * Rebuilt on every measure, and null until the first onMeasure.
     */
    private RectF oval;
    
    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CircleVew);
        text = a.getString(R.styleable.CircleVew_text);
        if(text == null) text = "";
        // If the attribute is absent, the size falls back to ScreenUtil.dip2px(17.0F), and the
        // colours default to opaque white text on an opaque red circle.
        textSize = a.getDimension(R.styleable.CircleVew_textSize,ScreenUtil.dip2px(17.0F));
        textColor = a.getColor(R.styleable.CircleVew_textColor,0xFFFFFFFF);
        circleColor = a.getColor(R.styleable.CircleVew_circleColor,0xFFFF0000);
        // The values are already copied into fields, so the TypedArray can be recycled here.
        a.recycle();
        
        paint = new Paint();
        paint.setAntiAlias(true); 
        paint.setStyle(Paint.Style.FILL);  
        // Centre alignment makes the x passed to drawText the horizontal middle of the text.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        
    }
    
    @Override
    protected void onLayout(boolean changed,int left,int top, int right, int bottom) {       
        super.onLayout(changed, left, top, right, bottom);    
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are taken whatever the mode, so wrap_content gets the full size the parent
        // offers; 100 by 60 gives a flat ellipse.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width,height);
        oval = new RectF(0, 0, width, height);
    }
    
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(circleColor);
        // A 360-degree sweep with useCenter fills the whole ellipse inscribed in oval.
        canvas.drawArc(oval, 0, 360, true, paint);
        Paint.FontMetrics fontMetrics= paint.getFontMetrics();
        // This baseline centres the glyphs vertically; with ascent -40, descent 10 and height 100,
        // offY = (40 - 10) / 2 + 50 = 65.
        float offY = (Math.abs(fontMetrics.ascent) - fontMetrics.descent)/2 + getHeight()/2;
        paint.setColor(textColor);
        canvas.drawText(text, getWidth()/2, offY, paint);
    }

    public String getText() {
        return text;
    }

    /**
     * invalidate schedules onDraw so the new text appears.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }
    
    /**
     * Takes a colour resource id, not a colour value, and resolves it through the resources.
     */
    public void setCircleColor(int resColor) {
        circleColor = getResources().getColor(resColor);
        paint.setColor(circleColor);
    }

}
