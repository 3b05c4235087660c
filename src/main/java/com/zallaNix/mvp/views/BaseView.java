/*
 * Common parent for the screen views here; adds nothing to MvpView.
 */
package com.zallaNix.mvp.views;

import com.zallaNix.framework.mvp.views.MvpView;

public interface BaseView extends MvpView {
}
