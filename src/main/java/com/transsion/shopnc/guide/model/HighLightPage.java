/*
 * Is filled in by the guide's builder and read by GuideLayout: the colour and highlights in
 * onDraw, the layout fields once in its constructor.
 */
package com.transsion.shopnc.guide.model;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ViewBinder;

/**
 * One page of a newbie guide: the areas left bright, the layout shown over the dimmed window, the
 * ids in that layout that close the page, and whether a tap anywhere else closes it too.
 */
public class HighLightPage {
    public final List<HighLightOption> highLights = new ArrayList<>();
    public boolean everywhereCancelable = true;
    public int backgroundColor = 0xb2000000;
    /**
     * 0 leaves the page without a layout.
     */
    public int layoutResId;
    public int[] clickToDismissIds;
    public ViewBinder onLayoutInflatedListener;
}
