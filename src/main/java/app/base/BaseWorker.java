package app.base;

import h.a.b.a;

/**
 * Base for workers, joining the worker component interfaces.
 */
public abstract class BaseWorker implements h.a.a.c.b.d.b, a {
}
