/*
 * Stand-in for ImagePicker's com.lzy.imagepicker.ui.ImageGridActivity (com.lzy.widget:imagepicker, not served
 * by any registry): a grid of the device's images (MediaStore), newest first, drawn by ImagePicker's
 * ImageLoader. A tap picks or unpicks an image (up to the select limit); "Done" returns the picked ones as
 * the "extra_result_items" list with RESULT_CODE_ITEMS.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {

    private final List<ImageItem> mImages = new ArrayList<>();
    private ImagePicker mPicker;
    private Button mDone;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPicker = ImagePicker.getInstance();
        mPicker.clearSelectedImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("Images");
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDone = new Button(this);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(mPicker.getSelectedImages()));
                setResult(ImagePicker.RESULT_CODE_ITEMS, result);
                finish();
            }
        });
        bar.addView(mDone);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public ImageItem getItem(int position) {
                return mImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                ImageView image;
                if (cell == null) {
                    cell = new FrameLayout(ImageGridActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    image = new ImageView(ImageGridActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    image = (ImageView) cell.getChildAt(0);
                }
                ImageItem item = getItem(position);
                if (mPicker.getImageLoader() != null) {
                    mPicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, image, size, size);
                }
                cell.setForeground(mPicker.isSelect(item) ? new android.graphics.drawable.ColorDrawable(0x88000000) : null);
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        // Every tap toggles the image, whatever mode is set, because isMultiMode, isCrop and
        // isShowCamera are never read in this grid. The library's grid offers a camera tile and,
        // in single mode, returns or crops the tapped image at once.
        grid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = mImages.get(position);
                boolean select = !mPicker.isSelect(item);
                if (select && mPicker.getSelectImageCount() >= mPicker.getSelectLimit()) {
                    Toast.makeText(ImageGridActivity.this, "Up to " + mPicker.getSelectLimit() + " images", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPicker.addSelectedImageItem(item, select);
                updateDone();
                mAdapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);

        loadImages();
        updateDone();
    }

    private void updateDone() {
        int count = mPicker.getSelectImageCount();
        mDone.setEnabled(count > 0);
        mDone.setText(count > 0 ? "Done(" + count + "/" + mPicker.getSelectLimit() + ")" : "Done");
    }

    /**
     * All images load at once on the main thread, with no folders and no permission request.
     * Without read access, the SecurityException only raises a toast and the grid stays empty. The
     * library asks for storage permission, loads through a loader and groups the images into
     * folders.
     */
    private void loadImages() {
        String[] projection = {
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = cursor.getString(0);
                item.path = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.mimeType = cursor.getString(5);
                item.addTime = cursor.getLong(6);
                if (item.path != null) {
                    mImages.add(item);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "No permission to read images", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
    }
}
