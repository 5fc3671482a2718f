package app.json2;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonStreamContext;

/**
 * Output context of a JSON generator. Contexts form a linked list in which
 * child contexts are created lazily and then reused. Property names can
 * optionally be checked for duplicates through a {@link DuplicateDetector}.
 *<p>
 * Context types: 0 root, 1 array, 2 object.
 */
public class JsonWriteContext extends JsonStreamContext
{
    /*
    /**********************************************************
    /* Configuration
    /**********************************************************
     */

    /**
     * Parent context for this context; null for root context.
     */
    protected final JsonWriteContext _parent;

    /*
    /**********************************************************
    /* Child pointer (lazy-created)
    /**********************************************************
     */

    protected JsonWriteContext _child;

    // // // Optional duplicate detection

    protected DuplicateDetector _dups;

    protected String _currentName;

    /**
     * Whether a property name has been written and its value is still pending.
     */
    protected boolean _gotName;

    protected Object _currentValue;

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    protected JsonWriteContext(int type, JsonWriteContext parent,
            DuplicateDetector dups)
    {
        super();
        _parent = parent;
        _dups = dups;
        // inherited: _type is the context type, _index the index of the current entry
        _type = type;
        // An index of -1 means no entry has been written yet, so the first value moves it to 0.
        _index = -1;
    }

    protected JsonWriteContext(int type, JsonWriteContext parent,
            DuplicateDetector dups, Object currValue)
    {
        super();
        _parent = parent;
        _dups = dups;
        _type = type;
        _index = -1;
        _currentValue = currValue;
    }

    /**
     * Method that will create and return actual root-level context instance.
     *
     * @param dups Object that handles checking of duplicate Object property
     *   names; null if no checks are needed.
     *
     * @return Root context created
     */
    public static JsonWriteContext createRoot(DuplicateDetector dups) {
        // The root has type 0 and no parent. Its detector, if any, is the one its children derive
        // theirs from.
        return new JsonWriteContext(0, null, dups);
    }

    /*
    /**********************************************************
    /* Abstract method implementations
    /**********************************************************
     */

    // Current property name
    @Override public final String getCurrentName() { return _currentName; }

    // Current value
    @Override
    public Object getCurrentValue() {
        return _currentValue;
    }

    // Sets the current value
    @Override
    public void setCurrentValue(Object v) { _currentValue = v; }

    /**
     * Only the current value is cleared. The name and index stay as they are until this context is
     * reused.
     */
    public JsonWriteContext clearAndGetParent() {
        _currentValue = null;
        return _parent;
    }

    // Parent context
    @Override
    public final JsonWriteContext getParent() { return _parent; }

    /*
    /**********************************************************
    /* Factory methods
    /**********************************************************
     */

    public JsonWriteContext startArray() {
        JsonWriteContext ctxt = _child;
        if (ctxt == null) {
            // The first nested context is created once and kept in _child. Its detector is derived
            // from this one through child(), or is null when no checks are made.
            _child = ctxt = new JsonWriteContext(1, this,
                    (_dups == null) ? null : _dups.child());
        } else {
          // Later nested arrays or objects reuse the same child and reset it. A context obtained
          // earlier must not be used after its parent starts another one.
          return ctxt.reuse(1);
        }
        return ctxt;
    }

    public JsonWriteContext startArray(Object currValue) {
        JsonWriteContext ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new JsonWriteContext(1, this,
                    (_dups == null) ? null : _dups.child(), currValue);
        } else {
          return ctxt.reuse(1, currValue);
        }
        return ctxt;
    }

    public JsonWriteContext startObject() {
        JsonWriteContext ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new JsonWriteContext(2, this,
                    (_dups == null) ? null : _dups.child());
        } else {
            return ctxt.reuse(2);
        }
        return ctxt;
    }

    public JsonWriteContext startObject(Object currValue) {
        JsonWriteContext ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new JsonWriteContext(2, this,
                    (_dups == null) ? null : _dups.child(), currValue);
        } else {
          return ctxt.reuse(2, currValue);
        }
        return ctxt;
    }

    public DuplicateDetector getDetector() { return _dups; }

    /**
     * Resets this context for reuse as the given type: clears the index,
     * current name and current value, and resets the duplicate detector.
     */
    public JsonWriteContext reuse(int type) {
        _type = type;
        _index = -1;
        _currentName = null;
        _gotName = false;
        _currentValue = null;
        if (_dups != null) {
            _dups.reset();
        }
        return this;
    }

    /**
     * Same as reuse(int), but the current value is set to currValue instead of null.
     */
    public JsonWriteContext reuse(int type, Object currValue) {
        _type = type;
        _index = -1;
        _currentName = null;
        _gotName = false;
        _currentValue = currValue;
        if (_dups != null) {
            _dups.reset();
        }
        return this;
    }

    /**
     * Only this context's detector is replaced. An existing child keeps the detector it was
     * created with.
     */
    public JsonWriteContext withDetector(DuplicateDetector dups) {
        _dups = dups;
        return this;
    }

    /*
    /**********************************************************
    /* State changes
    /**********************************************************
     */

    /**
     * Method that writer is to call before it writes a field name.
     *
     * @return Status code for the write
     */
    public int writeName(String name) {
        // Status 4 means a name was written outside an object, or a second name came before the
        // pending value.
        if ((_type != 2) || _gotName) {
            return 4;
        }
        _gotName = true;
        _currentName = name;
        if (_dups != null) {
            // The name is recorded before the check, so it stays current even when the check
            // throws.
            _checkDup(_dups, name);
        }
        // 0 for the first name in the object, 1 for every later one.
        return ((_index < 0) ? 0 : 1);
    }

    private final void _checkDup(DuplicateDetector dd, String name) {
        if (dd.isDup(name)) {
            Object src = dd.getSource();
            // the checked exception is thrown without being declared
            throw sneakyThrow(new JsonGenerationException("Duplicate field '"+name+"'",
                    ((src instanceof com.fasterxml.jackson.core.JsonGenerator) ? ((com.fasterxml.jackson.core.JsonGenerator) src) : null)));
        }
    }

    public int nextValue() {
        // In an object, 5 means a value came without a name. Otherwise the pending name is
        // consumed and the entry index advances.
        if (_type == 2) { // First, field should have been named...
            if (!_gotName) {
                return 5;
            }
            _gotName = false;
            ++_index;
            return 2;
        }

        if (_type == 1) {
            int ix = _index;
            ++_index;
            // Arrays return 0 for the first element and 1 afterwards. For example, index -1 gives
            // 0 and index 0 gives 1.
            return ((ix < 0) ? 0 : 1);
        }

        // Root context
        ++_index;
        // At root level the first value gives 0 and every later value gives 3.
        return ((_index == 0) ? 0 : 3);
    }

    /**
     * The cast to T is unchecked and erased, so the checked exception escapes without a throws
     * clause. The return type lets callers write "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
