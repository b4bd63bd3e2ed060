// Module.definitions and Module.rootScope are internal to Koin; these definitions are written against them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alsavia.di

import com.quanelor.datasource.local.listing.banner.DaysOnMarketBannerConfigLocalDataSource
import com.quanelor.datasource.local.listing.listingstatus.DefaultStatusGroupLocalDataSource
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.datasource.local.listing.listingstatus.MemberListingStatusLocalDataSource
import com.quanelor.datasource.local.listing.listingstatus.MyListingDefaultStatusesLocalDataSource
import com.quanelor.datasource.remote.listing.listingedit.GetMatrixEditLinkExternalDataSource
import com.quanelor.interactor.branding.IsMessageAvailableInteractor
import com.quanelor.interactor.listing.banner.GetDaysOnMarketBannerConfigInteractor
import com.quanelor.interactor.listing.listingedit.GetMatrixEditLinkInteractor
import com.quanelor.interactor.listing.listingstatus.ContainMoreThenOneListingStatusInteractor
import com.quanelor.interactor.listing.listingstatus.GetDefaultListingStatusGroupsInteractor
import com.quanelor.interactor.listing.listingstatus.GetListingStatusFromKeyInteractor
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupInteractor
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsFromStatusKeysInteractor
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsFromTypesInteractor
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor
import com.quanelor.interactor.listing.listingstatus.GetListingStatusLabelInteractor
import com.quanelor.interactor.listing.listingstatus.GetMemberListingStatusGroupsInteractor
import com.quanelor.interactor.search.listingstatus.GetMyListingDefaultStatusesInteractor
import com.quanelor.interactor.search.listingstatus.UpdateMyListingDefaultStatusesInteractor
import com.quanelor.remotedatasource.listing.ListingDetailRemoteEntityMapper
import com.quanelor.remotedatasource.listing.ListingSummaryRemoteEntityMapper
import com.quanelor.remotedatasource.listing.ListingUrlRemoteEntityMapper
import com.quanelor.remotedatasource.listing.PhotoRemoteEntityMapper
import com.quanelor.remotedatasource.listing.agent.ListingAgentRemoteEntityMapper
import com.quanelor.remotedatasource.listing.agent.ShowingRequestConfigRemoteEntityMapper
import com.quanelor.remotedatasource.listing.module.AgentListerConfigRemoteEntityMapper
import com.quanelor.remotedatasource.listing.module.AgentSellerConfigRemoteEntityMapper
import com.quanelor.remotedatasource.listing.module.DocumentRemoteEntityMapper
import com.quanelor.remotedatasource.listing.module.DocumentsConfigRemoteEntityMapper
import com.quanelor.remotedatasource.listing.module.ListingModuleConfigRemoteEntityMapper
import com.quanelor.utility.AbsoluteUrlMapper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition

/**
 * Registers thirty-two type bindings into a Koin Module when invoked with it, doing the work a
 * module declaration block would do. The invoke method first takes each factory function, typed as
 * Definition<T>, from the numbered ListingModuleListingModuleClosure1xN objects into a local. It
 * then wraps each one in a BeanDefinition keyed by a class literal and adds it to the module's
 * definition set. All thirty-two entries share one shape: root scope, no qualifier, Kind.Factory,
 * no secondary types and options from makeOptions(false). Nothing is built here; the stored
 * functions only run later, when the container resolves one of these classes.
 */
internal object ListingModuleListingModuleClosure : (Module) -> Unit {
    /**
     * Calling this twice on the same Module adds an equal BeanDefinition for each class a second
     * time, and Koin refuses such a duplicate in the set unless the module allows overriding, so
     * one call per Module instance is the expected use.
     */
    override fun invoke(module: Module) {
        // The declared type only checks that each 1xN object is a Definition of that class;
        // nothing ties it to the class literal used in the matching BeanDefinition below except
        // the shared number suffix.
        val listingModuleDefinition1: Definition<AbsoluteUrlMapper> =
            ListingModuleListingModuleClosure1x1
        val listingModuleDefinition2: Definition<ShowingRequestConfigRemoteEntityMapper> =
            ListingModuleListingModuleClosure1x2
        val listingModuleDefinition3: Definition<ListingAgentRemoteEntityMapper> =
            ListingModuleListingModuleClosure1x3
        val listingModuleDefinition4: Definition<AgentListerConfigRemoteEntityMapper> =
            ListingModuleListingModuleClosure1x4
        val listingModuleDefinition5: Definition<AgentSellerConfigRemoteEntityMapper> =
            ListingModuleListingModuleClosure1x5
        val listingModuleDefinition6: Definition<DocumentsConfigRemoteEntityMapper> =
            ListingModuleListingModuleClosure1x6
        val listingModuleDefinition7: Definition<DocumentRemoteEntityMapper> =
            ListingModuleListingModuleClosure1x7
        val listingModuleDefinition8: Definition<ListingModuleConfigRemoteEntityMapper> =
            ListingModuleListingModuleClosure1x8
        val listingModuleDefinition9: Definition<ListingUrlRemoteEntityMapper> =
            ListingModuleListingModuleClosure1x9
        val listingModuleDefinition10: Definition<PhotoRemoteEntityMapper> =
            ListingModuleListingModuleClosure1x10
        val listingModuleDefinition11: Definition<ListingDetailRemoteEntityMapper> =
            ListingModuleListingModuleClosure1x11
        val listingModuleDefinition12: Definition<ListingSummaryRemoteEntityMapper> =
            ListingModuleListingModuleClosure1x12
        val listingModuleDefinition13: Definition<GetMatrixEditLinkExternalDataSource> =
            ListingModuleListingModuleClosure1x13
        // The locals are only collected here, not called, so their order, such as this interactor
        // following its external data source, has no effect on what can be resolved.
        val listingModuleDefinition14: Definition<GetMatrixEditLinkInteractor> =
            ListingModuleListingModuleClosure1x14
        val listingModuleDefinition15: Definition<ListingStatusGroupLocalDataSource> =
            ListingModuleListingModuleClosure1x15
        val listingModuleDefinition16: Definition<GetListingStatusGroupsFromStatusKeysInteractor> =
            ListingModuleListingModuleClosure1x16
        val listingModuleDefinition17: Definition<GetListingStatusGroupsFromTypesInteractor> =
            ListingModuleListingModuleClosure1x17
        val listingModuleDefinition18: Definition<GetListingStatusGroupsInteractor> =
            ListingModuleListingModuleClosure1x18
        val listingModuleDefinition19: Definition<GetListingStatusGroupInteractor> =
            ListingModuleListingModuleClosure1x19
        val listingModuleDefinition20: Definition<GetListingStatusFromKeyInteractor> =
            ListingModuleListingModuleClosure1x20
        val listingModuleDefinition21: Definition<ContainMoreThenOneListingStatusInteractor> =
            ListingModuleListingModuleClosure1x21
        val listingModuleDefinition22: Definition<GetListingStatusLabelInteractor> =
            ListingModuleListingModuleClosure1x22
        val listingModuleDefinition23: Definition<MemberListingStatusLocalDataSource> =
            ListingModuleListingModuleClosure1x23
        val listingModuleDefinition24: Definition<GetMemberListingStatusGroupsInteractor> =
            ListingModuleListingModuleClosure1x24
        val listingModuleDefinition25: Definition<DefaultStatusGroupLocalDataSource> =
            ListingModuleListingModuleClosure1x25
        val listingModuleDefinition26: Definition<GetDefaultListingStatusGroupsInteractor> =
            ListingModuleListingModuleClosure1x26
        val listingModuleDefinition27: Definition<MyListingDefaultStatusesLocalDataSource> =
            ListingModuleListingModuleClosure1x27
        val listingModuleDefinition28: Definition<GetMyListingDefaultStatusesInteractor> =
            ListingModuleListingModuleClosure1x28
        val listingModuleDefinition29: Definition<UpdateMyListingDefaultStatusesInteractor> =
            ListingModuleListingModuleClosure1x29
        val listingModuleDefinition30: Definition<GetDaysOnMarketBannerConfigInteractor> =
            ListingModuleListingModuleClosure1x30
        val listingModuleDefinition31: Definition<DaysOnMarketBannerConfigLocalDataSource> =
            ListingModuleListingModuleClosure1x31
        // IsMessageAvailableInteractor comes from a branding package, but its only binding in this
        // file is made here, so dropping this module removes it as well.
        val listingModuleDefinition32: Definition<IsMessageAvailableInteractor> =
            ListingModuleListingModuleClosure1x32
        // Arguments follow the BeanDefinition constructor order: scope, primary class, qualifier,
        // factory function, kind, secondary types, options. rootScope places the binding outside
        // any named scope, and the null qualifier makes it the unnamed binding for
        // AbsoluteUrlMapper. The empty secondary type list means a lookup by a supertype or
        // interface of the class will not find this entry.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                AbsoluteUrlMapper::class,
                null,
                listingModuleDefinition1,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // Kind.Factory means each get or inject of this mapper calls listingModuleDefinition2
        // again and returns a fresh instance; nothing is cached between lookups, so consumers
        // never share a mapper object through this binding.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ShowingRequestConfigRemoteEntityMapper::class,
                null,
                listingModuleDefinition2,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // makeOptions(false) asks for no override of its own. Whether this entry may replace an
        // earlier binding of ListingAgentRemoteEntityMapper, and whether it is created at start,
        // therefore depends only on the module's own flags.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ListingAgentRemoteEntityMapper::class,
                null,
                listingModuleDefinition3,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                AgentListerConfigRemoteEntityMapper::class,
                null,
                listingModuleDefinition4,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // The class literal and the local must change together. primaryType is a KClass of any
        // type, so pairing AgentSellerConfigRemoteEntityMapper with a Definition for another type
        // still compiles. The mismatch would only surface as a cast failure when a consumer
        // resolves this class.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                AgentSellerConfigRemoteEntityMapper::class,
                null,
                listingModuleDefinition5,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                DocumentsConfigRemoteEntityMapper::class,
                null,
                listingModuleDefinition6,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                DocumentRemoteEntityMapper::class,
                null,
                listingModuleDefinition7,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ListingModuleConfigRemoteEntityMapper::class,
                null,
                listingModuleDefinition8,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ListingUrlRemoteEntityMapper::class,
                null,
                listingModuleDefinition9,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                PhotoRemoteEntityMapper::class,
                null,
                listingModuleDefinition10,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // Registration order here does not decide which dependencies exist. If a stored factory
        // asks the container for a type that no loaded module defines, the error appears when that
        // factory runs on lookup, not while this method adds entries.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ListingDetailRemoteEntityMapper::class,
                null,
                listingModuleDefinition11,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ListingSummaryRemoteEntityMapper::class,
                null,
                listingModuleDefinition12,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // Every entry is an unqualified binding on the root scope. Another loaded module that also
        // defines GetMatrixEditLinkExternalDataSource without a qualifier targets the same key,
        // and Koin's override rules then decide whether loading fails or one replaces the other.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetMatrixEditLinkExternalDataSource::class,
                null,
                listingModuleDefinition13,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetMatrixEditLinkInteractor::class,
                null,
                listingModuleDefinition14,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // Because this data source is a factory, each consumer receives its own object. In-memory
        // state it keeps is not shared with other consumers; Kind.Single would give all lookups
        // one shared instance instead.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ListingStatusGroupLocalDataSource::class,
                null,
                listingModuleDefinition15,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetListingStatusGroupsFromStatusKeysInteractor::class,
                null,
                listingModuleDefinition16,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetListingStatusGroupsFromTypesInteractor::class,
                null,
                listingModuleDefinition17,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // The listing status interactors from here through GetListingStatusLabelInteractor are
        // each separate unqualified factories. Asking for one never creates the others unless its
        // own stored function resolves them.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetListingStatusGroupsInteractor::class,
                null,
                listingModuleDefinition18,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetListingStatusGroupInteractor::class,
                null,
                listingModuleDefinition19,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetListingStatusFromKeyInteractor::class,
                null,
                listingModuleDefinition20,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ContainMoreThenOneListingStatusInteractor::class,
                null,
                listingModuleDefinition21,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetListingStatusLabelInteractor::class,
                null,
                listingModuleDefinition22,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // MemberListingStatusLocalDataSource, DefaultStatusGroupLocalDataSource and
        // MyListingDefaultStatusesLocalDataSource each sit just before an interactor with a
        // related name. That placement is only ordering in this file and adds no link between them
        // in the container.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                MemberListingStatusLocalDataSource::class,
                null,
                listingModuleDefinition23,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetMemberListingStatusGroupsInteractor::class,
                null,
                listingModuleDefinition24,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // With no secondary types, this binding answers only to DefaultStatusGroupLocalDataSource
        // itself. Code that asks for an interface it implements gets a missing-definition error
        // unless another module binds that interface.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                DefaultStatusGroupLocalDataSource::class,
                null,
                listingModuleDefinition25,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetDefaultListingStatusGroupsInteractor::class,
                null,
                listingModuleDefinition26,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                MyListingDefaultStatusesLocalDataSource::class,
                null,
                listingModuleDefinition27,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // The interactor here and the Update one after it are two independent factories. Two
        // lookups give two unrelated instances, so anything they both read or write has to come
        // from what their stored functions resolve, not from each other.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetMyListingDefaultStatusesInteractor::class,
                null,
                listingModuleDefinition28,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                UpdateMyListingDefaultStatusesInteractor::class,
                null,
                listingModuleDefinition29,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // This interactor is registered before DaysOnMarketBannerConfigLocalDataSource. That is
        // harmless, because the BeanDefinition only stores listingModuleDefinition30, and any
        // lookup it makes happens later, after every entry in this method has been added.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetDaysOnMarketBannerConfigInteractor::class,
                null,
                listingModuleDefinition30,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // Like the other entries, the root scope means this data source is resolvable from the
        // container's base scope. It is also visible from scopes that fall back to it, without any
        // scope having to be opened first.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                DaysOnMarketBannerConfigLocalDataSource::class,
                null,
                listingModuleDefinition31,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
        // Last of the thirty-two registrations. When invoke returns, the module holds every entry,
        // but none of the stored definitions has been run, so no object from this list exists yet.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                IsMessageAvailableInteractor::class,
                null,
                listingModuleDefinition32,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
    }
}
