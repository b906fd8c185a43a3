package app.base;

import h.a.a.b.a;

/**
 * Base for fragments, joining the fragment component interfaces.
 */
public abstract class BaseFragment implements a, h.a.a.c.c.a.a_2, h.a.a.c.c.c.c_2, h.a.b.a {
}
