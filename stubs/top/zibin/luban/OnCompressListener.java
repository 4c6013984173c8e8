/*
 * Stand-in for Luban's top.zibin.luban.OnCompressListener (top.zibin:Luban, which no registry serves): told when
 * an image compression starts, what file it produced, or why it failed.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
