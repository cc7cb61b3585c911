/*
 * Declares an activity that adds nothing to AppCompatActivity's own behavior.
 */
package com.zaltelor.mobile.settings

import androidx.appcompat.app.AppCompatActivity

class SeasonalImagesPreviewActivity : AppCompatActivity()
