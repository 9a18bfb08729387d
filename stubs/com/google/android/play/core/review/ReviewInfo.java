// Stand-in for the Play in-app review library's ReviewInfo.
package com.google.android.play.core.review;

public class ReviewInfo {
}
