package com.cyrabex.near.app.dependency;

import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearInit;
import com.cyrabex.near.app.QTPayComponent;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application-wide objects for the given application.
 */
@Module
public class ApplicationModule {
    private final NearApplication application;

    public ApplicationModule(NearApplication application) {
        this.application = application;
    }

    @Provides
    NearInit provideDataEngine() {
        return new NearInit();
    }

    /**
     * A new pay flow each time, as each screen holds its own.
     */
    @Provides
    QTPayComponent provideQTPayComponent() {
        return new QTPayComponent();
    }
}
