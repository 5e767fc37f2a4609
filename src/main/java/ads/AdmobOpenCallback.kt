/*
 * Makes AppOpenLoadCallback reachable under the name AdmobOpenCallback as well.
 */
package ads

typealias AdmobOpenCallback = AppOpenLoadCallback
