// Stand-in for the Google Mobile Ads SDK's ads client factory (obfuscated name p7.oj2), written from its callers.
package p7;

public class oj2 {
}
