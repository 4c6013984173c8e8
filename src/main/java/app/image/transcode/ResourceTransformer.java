/*
 * Converts one Glide Resource into another, as used by TranscoderEntry.
 */
package app.image.transcode;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformer {
    Resource transform(Resource resource);
}
