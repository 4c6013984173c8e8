package app.image.transcode;

import com.bumptech.glide.load.engine.d0_2;

/**
 * Maps one resource to another; the implementation in SwitchingCallback consumes its input.
 */
public interface ResourceTransformer {
    d0_2 transform(d0_2 resource);
}
