// Stand-in for the AndroidX MethodCallsLogger (obfuscated name s0.n_2), written from its callers.
package s0;

import java.util.HashMap;
import java.util.Map;

/** Records, per method name, which call kinds already ran for one event. */
public class n_2 {
    public final Map<String, Integer> a = new HashMap<>();
}
