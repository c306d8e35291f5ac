// Stand-in for the Google Mobile Ads SDK's app-open ad callback holder (obfuscated name p7.gf2), written from its callers.
package p7;

import n6.m_2;

public class gf2 {
    public m_2 c;
}
