/*
 * Gives every test method its own Robolectric sandbox: Robolectric asks createClassLoaderConfig
 * for each method, and the added package, built from the class and method names, makes each
 * method's configuration differ.
 */
package com.alsavia.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, but each test gets its own sandbox: the app keeps state in static fields
 * (SettingsHelper, ApplicationLifecycleHandler's last activity, ...), which on a device start afresh
 * with each process, while Robolectric shares them between the tests of one configuration.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * Builds on Robolectric's own configuration so that its instrumented packages stay; for method
     * testBar of com.example.FooTest the added package is com.example.FooTest.testBar.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // A package that names the test makes the configuration, and so the sandbox, the test's own.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage(method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }
}
