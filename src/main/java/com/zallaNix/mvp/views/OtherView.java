/*
 * Empty view contract that declares nothing beyond BaseView.
 */
package com.zallaNix.mvp.views;

public interface OtherView extends BaseView {
}
