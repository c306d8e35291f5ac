// Stand-in for the Google Mobile Ads SDK's adapter creator (obfuscated name p7.bb), written from its callers.
package p7;

public class bb {
}
