/*
 * Holds its BaseActivity until unbind clears it; a second unbind throws IllegalStateException, so
 * each binding must be unbound exactly once.
 */
package com.fenleria.ui;

import android.view.View;

import butterknife.Unbinder;

/** The binding of BaseActivity, which binds no view of its own; subclass bindings extend it. */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
