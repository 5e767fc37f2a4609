// Stand-in for the Unity Ads ad format enum; the signal provider maps it by ordinal.
package ads;

public enum AdKind {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
