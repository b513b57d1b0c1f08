/*
 * Connects a PhotoActivity to its layout. The constructor looks up each required view by id from a
 * root view and stores it in the activity's fields. It attaches a debounced click listener to five
 * of the image views, and each listener calls the matching action method on the activity. The
 * binding keeps its own references to those five views so that unbind can detach their listeners,
 * clear the activity's fields and then hand off to the base binding's unbind.
 */
package com.fenleria.beddesigns;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;
import com.fenleria.ui.BaseActivity_ViewBinding;

public class PhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoActivity target;

  private View viewShare;

  private View viewSave;

  private View viewFav;

  private View viewUnFav;

  private View viewWallpaper;

  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // Uses the window's decor view as the root, so the lookups below search the whole window's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    // The base binding runs first and binds the fields declared in the base activity, before this
    // class fills in its own.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws an IllegalStateException that includes the quoted description
    // when the id is absent, so a layout without one of these views fails at bind time.
    target.img = Utils.findRequiredViewAsType(source, R.id.zv_photo, "field 'img'", ZoomageView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'shareImage'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    // Kept only so unbind can remove the listener later. The activity field holds the cast
    // ImageView, and this holds the same view as a plain View.
    viewShare = view;
    // Butter Knife's debouncing listener drops further clicks posted until the current one has
    // been handled, so a quick double tap runs shareImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSave, "field 'ivSave' and method 'saveImage'");
    target.ivSave = Utils.castView(view, R.id.ivSave, "field 'ivSave'", ImageView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFav, "field 'ivFavorite' and method 'setFav'");
    target.ivFavorite = Utils.castView(view, R.id.ivFav, "field 'ivFavorite'", ImageView.class);
    viewFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unFav, "field 'ivUnFavorite' and method 'setUnFav'");
    target.ivUnFavorite = Utils.castView(view, R.id.iv_unFav, "field 'ivUnFavorite'", ImageView.class);
    viewUnFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUnFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetWallpaper, "field 'ivSetWallpaper' and method 'setWallpaper'");
    target.ivSetWallpaper = Utils.castView(view, R.id.ivSetWallpaper, "field 'ivSetWallpaper'", ImageView.class);
    viewWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallpaper();
      }
    });
    // Only the field is bound for these two views. No click handler is attached to them here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    // A second call to unbind fails here instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.ivShare = null;
    target.ivSave = null;
    target.ivFavorite = null;
    target.ivUnFavorite = null;
    target.ivSetWallpaper = null;
    target.ivBack = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer keep it reachable.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewFav.setOnClickListener(null);
    viewFav = null;
    viewUnFav.setOnClickListener(null);
    viewUnFav = null;
    viewWallpaper.setOnClickListener(null);
    viewWallpaper = null;

    // The base class is unbound last, after every field this subclass owns has been cleared.
    super.unbind();
  }
}
