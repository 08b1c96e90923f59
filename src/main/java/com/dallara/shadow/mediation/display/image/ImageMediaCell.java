/*
 * Shows an ad's images in one of three layouts: a single large image, a group of images, or a
 * single small image. The caller picks the layout through the mode passed to showAsStyle. Each
 * layout lives in a ViewStub that is inflated the first time its mode is requested. After that the
 * holder wrapping it is kept and reused. On each call, the other two holders are hidden and the
 * chosen holder loads images from the ad.
 */
package com.dallara.shadow.mediation.display.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.dallara.mediation.R;
import com.dallara.shadow.mediation.display.MaterialViewSpec;
import com.dallara.shadow.mediation.display.api.IImageMediaCell;
import com.dallara.shadow.mediation.source.IEmbeddedMaterial;
import com.dallara.shadow.mediation.source.Image;

import java.util.List;

public class ImageMediaCell extends FrameLayout implements IImageMediaCell {

    /**
     * Each holder stays null until its mode is first requested, and is then reused on every later
     * call.
     */
    public LargeViewHolder mLargeViewHolder;
    public GroupViewHolder mGroupViewHolder;
    public SmallViewHolder mSmallViewHolder;

    public ImageMediaCell(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ImageMediaCell(Context context) {
        super(context);
        init(context);
    }

    public ImageMediaCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageMediaCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so the three stubs that showAsStyle looks up by id exist as
     * children of this frame.
     */
    private void init(Context context) {
        inflate(context, R.layout.adv_image_media_cell, this);
    }

    @Override
    public View getRoot() {
        return this;
    }

    @Override
    public void showAsStyle(int mode, MaterialViewSpec spec, IEmbeddedMaterial ad) {
        // 1: large image, 4: image group, 2: small image
        if(mode == 1) {
            // The other layouts are hidden first, so only the requested one stays visible. Mode
            // values other than 1, 4 and 2 change nothing.
            if(mGroupViewHolder != null) {
                mGroupViewHolder.hide();
            }
            if(mSmallViewHolder != null) {
                mSmallViewHolder.hide();
            }
            if(mLargeViewHolder != null) {
                mLargeViewHolder.show();
            }
            // A ViewStub can be inflated only once, after which it leaves the hierarchy. The
            // holder field is then the only handle, which is why inflation is guarded by the null
            // check. A newly created holder is not passed through show().
            if(mLargeViewHolder == null) {
                final ViewStub viewStub = findViewById(R.id.adv_image_media_cell_large_stub);
                final View inflated = viewStub.inflate();
                mLargeViewHolder = new LargeViewHolder(inflated);
            }
            // If the list is null or empty, the method returns after the switch. The chosen holder
            // stays visible with whatever it loaded earlier, or nothing if it was just inflated.
            final List<Image> imageList = ad.getImageList();
            if(imageList == null) {
                return;
            }
            if(imageList.isEmpty()) {
                return;
            }
            final Image image = imageList.get(0);
            // Only the first image is used here, and the spec supplies corner radii and scale type
            // for it.
            mLargeViewHolder.loadImage(image, spec.radiusDp, spec.radiusDpArray, spec.scaleType);
        } else if(mode == 4) {
            if(mLargeViewHolder != null) {
                mLargeViewHolder.hide();
            }
            if(mSmallViewHolder != null) {
                mSmallViewHolder.hide();
            }
            if(mGroupViewHolder != null) {
                mGroupViewHolder.show();
            }
            if(mGroupViewHolder == null) {
                final ViewStub viewStub = findViewById(R.id.adv_image_media_cell_group_stub);
                final View inflated = viewStub.inflate();
                mGroupViewHolder = new GroupViewHolder(inflated);
            }
            final List<Image> imageList = ad.getImageList();
            if(imageList == null) {
                return;
            }
            if(imageList.isEmpty()) {
                return;
            }
            // The group layout receives the whole list, not just the first image.
            mGroupViewHolder.loadImages(imageList);
        } else if(mode == 2) {
            if(mGroupViewHolder != null) {
                mGroupViewHolder.hide();
            }
            if(mLargeViewHolder != null) {
                mLargeViewHolder.hide();
            }
            if(mSmallViewHolder != null) {
                mSmallViewHolder.show();
            }
            if(mSmallViewHolder == null) {
                final ViewStub viewStub = findViewById(R.id.adv_image_media_cell_small_stub);
                final View inflated = viewStub.inflate();
                mSmallViewHolder = new SmallViewHolder(inflated);
            }
            final List<Image> imageList = ad.getImageList();
            if(imageList == null) {
                return;
            }
            if(imageList.isEmpty()) {
                return;
            }
            final Image image = imageList.get(0);
            // The small layout gets only the first image and ignores the spec.
            mSmallViewHolder.loadImage(image);
        }
    }
}
