/*
 * Builds CreateUserIdInteractorImpl from four scope-resolved collaborators: current-board and
 * social-login-info interactors, the free-application check and the settings helper wrapper, each
 * located by its constructor parameter type.
 */
package com.alsavia.di

import com.quanelor.interactor.user.current.CreateUserIdInteractor
import com.quanelor.interactor.user.current.impl.CreateUserIdInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ApplicationModuleAnalyticsModulesClosure1x4: (Scope, DefinitionParameters) -> CreateUserIdInteractor = { scope: Scope, _: DefinitionParameters ->
    CreateUserIdInteractorImpl(
        getCurrentBoardInteractor = scope.get(),
        getSocialLoginInfoInteractor = scope.get(),
        isApplicationFreeInteractor = scope.get(),
        settingsHelperWrapper = scope.get(),
    )
}
