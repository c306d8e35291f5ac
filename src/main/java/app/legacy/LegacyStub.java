package app.legacy;

/**
 * Deprecated and stateless, so calling it changes nothing for callers.
 */
@Deprecated
public class LegacyStub {

    public void noOp() {
        // Пустая заглушка — метод ничего не делает.
    }
}
