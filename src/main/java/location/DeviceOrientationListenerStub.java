/*
 * Abstract binder stub for the device orientation listener; subclasses implement its callbacks.
 */
package location;

import binder.BaseBinderStub;

public abstract class DeviceOrientationListenerStub extends BaseBinderStub implements DeviceOrientationListenerBinder {}
