/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behavior.
 */
package com.lzy.imagepicker.view;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
