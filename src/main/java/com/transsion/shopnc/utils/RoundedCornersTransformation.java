/*
 * Glide bitmap transformation that center-crops the source to the requested size and then redraws
 * it inside a rounded rectangle. Each instance keeps its own corner radius for drawing. The
 * constructor also writes that radius to a static field shared by all instances.
 */
package com.transsion.shopnc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Static, so it holds the radius of the most recently constructed instance; each instance
     * draws with its own radius.
     */
    public static float radius;

    /**
     * Corner radius in pixels for this instance, used as both the x and y radius of the rounded
     * rectangle.
     */
    private final float cornerRadius;

    public RoundedCornersTransformation(int radiusStr) {
        super();
        radius = radiusStr;
        cornerRadius = radiusStr;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded rectangle cover the full output size, so no empty
        // margin remains besides the cut corners.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A pooled ARGB_8888 bitmap is reused when one is available, and a new one is created
        // otherwise. The alpha channel lets the cut corners stay transparent.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader fills the shape with the cropped image, so only pixels inside the rounded
        // rectangle are painted.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }
}
