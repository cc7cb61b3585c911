// Stand-in for the Play In-App Review library (com.google.android.play:review), which no registry
// here serves. Only the members the app calls.
package com.google.android.play.core.review;

/** What the review flow request hands back; the stand-in's carries nothing. */
public abstract class ReviewInfo {
}
