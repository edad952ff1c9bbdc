package app.adapter.recycler.quick.base.delegate;

// Stub: every member throws.
public class BaseAdapterLayout {
    /**
     * throw null raises a NullPointerException, so every call fails when run.
     */
    public final void setLayoutResId(int i) {
        throw null;
    }
}
