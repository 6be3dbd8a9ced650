package com.cyrabex.near.app.dependency;

import com.cyrabex.near.app.NearInit;
import com.cyrabex.near.app.QTPayComponent;

/**
 * The application-wide objects: the set-up of the services and the pay flow of the screens.
 */
public interface ApplicationComponent {
    NearInit dataEngine();

    QTPayComponent qtPayComponent();
}
