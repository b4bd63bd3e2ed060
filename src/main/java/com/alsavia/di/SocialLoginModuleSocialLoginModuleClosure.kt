/*
 * Adds nine factory bindings to a Koin module in two parallel sets, social login info and social
 * login config, each with a local data source and get, update and clear interactors, plus one
 * availability check. Every binding is constructed by a separate definition object, so this
 * function only decides which interface each object backs.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sociallogin.SocialLoginConfigLocalDataSource
import com.quanelor.datasource.local.sociallogin.SocialLoginInfoLocalDataSource
import com.quanelor.interactor.sociallogin.ClearSocialLoginConfigInteractor
import com.quanelor.interactor.sociallogin.ClearSocialLoginInfoInteractor
import com.quanelor.interactor.sociallogin.GetSocialLoginConfigInteractor
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor
import com.quanelor.interactor.sociallogin.IsSocialLoginAvailableInteractor
import com.quanelor.interactor.sociallogin.UpdateSocialLoginConfigInteractor
import com.quanelor.interactor.sociallogin.UpdateSocialLoginInfoInteractor
import org.koin.core.module.Module

/**
 * Registers the social login info and config bindings, each a factory keyed by its interface.
 */
internal object SocialLoginModuleSocialLoginModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            factory<SocialLoginInfoLocalDataSource>(definition = SocialLoginModuleSocialLoginModuleClosure1x1)
            factory<GetSocialLoginInfoInteractor>(definition = SocialLoginModuleSocialLoginModuleClosure1x2)
            factory<UpdateSocialLoginInfoInteractor>(definition = SocialLoginModuleSocialLoginModuleClosure1x3)
            factory<ClearSocialLoginInfoInteractor>(definition = SocialLoginModuleSocialLoginModuleClosure1x4)

            // The config set mirrors the info set; because these are factories, its interactors
            // receive separate data source instances, so anything they share must be persisted
            // beneath them.
            factory<SocialLoginConfigLocalDataSource>(definition = SocialLoginModuleSocialLoginModuleClosure1x5)
            factory<GetSocialLoginConfigInteractor>(definition = SocialLoginModuleSocialLoginModuleClosure1x6)
            factory<UpdateSocialLoginConfigInteractor>(definition = SocialLoginModuleSocialLoginModuleClosure1x7)
            factory<ClearSocialLoginConfigInteractor>(definition = SocialLoginModuleSocialLoginModuleClosure1x8)

            factory<IsSocialLoginAvailableInteractor>(definition = SocialLoginModuleSocialLoginModuleClosure1x9)
        }
    }
}
