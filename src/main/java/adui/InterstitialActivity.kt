/*
 * Names the app's own full-screen ad activity CustomAdActivity as InterstitialActivity.
 */
package adui

typealias InterstitialActivity = customad.CustomAdActivity
