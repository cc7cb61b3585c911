package com.zaltelor.mobile.design.markdown

import com.zaltelor.mobile.design.markdown.plugins.BulletWidthPlugin
import io.noties.markwon.MarkwonPlugin

/**
* This customizes the width of the markdown bullet points
* [width] is the desired width of the bullet points
  */
  data class BulletWidthConfig(val width: Int) : DesignConfig() {
  /**
   * A new plugin instance is built on every call.
   */
  override fun createPlugin(): MarkwonPlugin = BulletWidthPlugin(width)
  }
