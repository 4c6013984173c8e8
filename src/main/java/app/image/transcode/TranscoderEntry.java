/*
 * Immutable record pairing a source and target class with the transformer that converts a Resource
 * from one to the other.
 */
package app.image.transcode;

public final class TranscoderEntry {
    public final ResourceTransformer transformer;
    public final Class targetClass;
    public final Class sourceClass;

    public TranscoderEntry(Class sourceClass, Class targetClass, ResourceTransformer transformer) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
        this.transformer = transformer;
    }
}
