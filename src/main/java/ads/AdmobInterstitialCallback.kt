/*
 * Makes InterstitialLoadCallback reachable under the name AdmobInterstitialCallback as well.
 */
package ads

typealias AdmobInterstitialCallback = InterstitialLoadCallback
