/*
 * Writes tracking values into a Bundle, with the constructor's argument order setting type. The
 * (String, int) form sets type 0 and stores text under both spu_id and spu_name, with count as
 * spu_browse_qty. The (int, String) form sets type 1 and writes a one-based sequence plus text.
 */
package com.transsion.shopnc.goods.productlist;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class SpuBundleFunction implements Function1 {

    public final int count;
    public final String text;
    public final int type;

    public SpuBundleFunction(String text, int count) {
        super();
        this.type = 0;
        this.text = text;
        this.count = count;
    }

    public SpuBundleFunction(int count, String text) {
        super();
        this.type = 1;
        this.count = count;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0: {
                Bundle bundle = (Bundle) obj;
                bundle.putString("spu_id", text);
                bundle.putString("spu_name", text);
                bundle.putInt("spu_browse_qty", count);
                return null;
            }
            default: {
                Bundle bundle = (Bundle) obj;
                // count is zero-based here, so count 0 gives sequence 1.
                bundle.putInt("sequence", count + 1);
                bundle.putString("text", text);
                return null;
            }
        }
    }
}
