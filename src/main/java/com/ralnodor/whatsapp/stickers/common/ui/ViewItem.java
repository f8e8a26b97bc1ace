/*
 * Pairs a payload of any type with a ViewType. Both are set in the constructor and only read
 * afterwards through the getters.
 */
package com.ralnodor.whatsapp.stickers.common.ui;

public class ViewItem<T> {
  private ViewType viewType;
  private T data;

  public ViewItem(ViewType viewType, T data) {
    this.viewType = viewType;
    this.data = data;
  }

  public T getData() {
    return data;
  }

  public ViewType getViewType() {
    return viewType;
  }
}
