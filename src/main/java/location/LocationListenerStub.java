/*
 * Abstract binder stub for the location listener; subclasses implement its methods.
 */
package location;

import binder.BaseBinderStub;

public abstract class LocationListenerStub extends BaseBinderStub implements LocationListenerBinder {}
