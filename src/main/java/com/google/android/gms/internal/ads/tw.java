/*
 * Builds one component's whole object graph in its constructor and exposes a few parts through
 * small accessor methods. Its inputs are the parent jw instance, the schedulerProvider and
 * contextHolder arguments, and several module arguments. Each field or local is created from
 * parent fields, values created above it or static constants. These are then grouped into keyed
 * maps (w40 builders finished by e1 or f1) and into sets (lists or of0 builders turned into ie1),
 * which feed larger aggregates. z0, which takes thirteen inputs, is built near the end and is what
 * c() returns; g() and h() read through the stored arguments, and a() creates a new sw per call.
 * All fields are final and assigned once, so the graph is fixed once the constructor returns.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

public final class tw implements v00 {
    /**
     * Assigned at declaration, so it already holds this instance when the constructor body starts.
     * a() passes it to each new sw, and the constructor wraps it with fe1.a so several renderer
     * objects receive this same component.
     */
    public final tw d = this;
    /**
     * The parent passed to the constructor. a() hands it to every sw, and its P and R fields go
     * straight into the partner set among this component's own entries.
     */
    public final jw c;
    /**
     * Kept so g() can read its b field at call time.
     */
    public final w00 a;
    /**
     * Kept so h() can read its o field at call time; the constructor argument itself also backs
     * many l40 instances below.
     */
    public final k40 b;
    /**
     * Built from schedulerProvider and passed into many objects below, so it must be assigned
     * before all of them.
     */
    public final c10 e;
    public final d50 f;
    public final ke1 g;

    @Override
    public final mp0 g() {
        // Reads the value from the stored schedulerProvider on each call, passes it to n4.m0_2.T,
        // then returns that same reference.
        mp0 result = a.b;
        n4.m0_2.T(result);
        return result;
    }

    /**
     * Builds a new sw on every call, so no two calls share an instance; each gets the parent, this
     * component through d, and both arguments in that order.
     */
    public final sw a(sp0 adUnitId, z90 adRequest) {
        return new sw(c, d, adUnitId, adRequest);
    }

    @Override
    public final ho0 h() {
        // Reads o from the stored contextHolder on each call rather than keeping a copy.
        return b.o;
    }

    public final ke1 h;

    @Override
    public final h00 c() {
        // Delegates to z0, which is assigned late in the constructor. The cast throws
        // ClassCastException if z0.c() returns something other than an h00, and a call made before
        // construction ends would find z0 still null.
        return (h00) z0.c();
    }

    public final ke1 i;
    public final hd0 j;
    public final ad0 k;
    public final d50 l;
    public final ke1 m;
    public final ke1 n;
    public final ke1 o;
    public final ke1 p;
    public final ke1 q;
    public final pf0 r;
    public final ke1 s;
    public final ke1 t;
    public final ix u;
    public final ke1 v;
    public final ke1 w;
    public final p00 x;
    public final fe1 y;
    public final ke1 z;
    public final ke1 A;
    public final ke1 B;
    public final ke1 C;
    public final ke1 D;
    public final hb0 E;
    public final l40 F;
    public final ke1 G;
    public final c80 H;
    public final zc0 I;
    public final ke1 J;
    public final ke1 K;
    public final lf0 L;
    public final ke1 M;
    public final a10 N;
    public final m60 O;
    public final ze P;
    public final lf0 Q;
    public final yc0 R;
    public final ze S;
    public final lf0 T;
    public final d50 U;
    public final fl0 V;
    public final lf0 W;
    public final lf0 X;
    public final fl0 Y;
    public final ze Z;
    public final lf0 a0;
    public final lf0 b0;
    public final ze c0;
    public final lf0 d0;
    public final d50 e0;
    public final yc0 f0;
    public final d50 g0;
    public final fl0 h0;
    public final lf0 i0;
    public final ke1 j0;
    public final m2.c_2 k0;
    public final lf0 l0;
    public final t00 m0;
    public final ke1 n0;
    public final ke1 o0;
    public final b10 p0;
    public final ke1 q0;
    public final ke1 r0;
    public final kq s0;
    public final ke1 t0;
    public final ci0 u0;
    public final ke1 v0;
    public final fe1 w0;
    public final ff0 x0;
    public final yd0 y0;
    public final ke1 z0;
    public final hb0 A0;
    public final l40 B0;
    public final j00 C0;
    public final hb0 D0;
    public final l40 E0;
    public final d50 F0;
    public final z00 G0;
    public final j00 H0;
    public final ke1 I0;
    public final hb0 J0;
    public final l40 K0;
    public final l40 L0;
    public final j00 M0;
    public final ke1 N0;
    public final hb0 O0;
    public final l40 P0;
    public final l40 Q0;
    public final l40 R0;
    public final ke1 S0;
    public final ke1 T0;
    public final ke1 U0;
    public final hb0 V0;
    public final l40 W0;
    public final l40 X0;
    public final ke1 Y0;
    public final ke1 Z0;
    public final l40 a1;
    public final l40 b1;
    public final l40 c1;
    public final ke1 d1;
    public final l40 e1;
    public final l40 f1;

    // Wires up the providers of this component from the parent component and the given modules.
    public tw(jw appComponent,
              bf0 popupActions,
              rk bundleOptions,
              k40 contextHolder,
              w00 schedulerProvider,
              vw loaderSignalsModule,
              no0 isAmazonEnabled,
              vn0 shouldUsePumpPoller) {

        // The three stored arguments back g(), h() and a(). Everything after them is ordered by
        // dependency: Java rejects reading a blank final field through this before it is assigned,
        // so moving an assignment below its first use breaks compilation.
        this.c = appComponent;
        this.a = schedulerProvider;
        this.b = contextHolder;

        this.e = new c10(schedulerProvider);
        // f and l (below) both wrap e in d50 and differ only by the trailing integer, 13 versus
        // 12.
        this.f = new d50(this.e, 13);

        // g later feeds j, the partner generator em0, t0, u0, and the network and banner
        // renderers.
        this.g = de1.b(new fl0(appComponent.r, 9));

        this.h = de1.b(b3.g_2.i);

        // i needs e, h and f, which is why those three are assigned above it; j,
        // firestoreProvider, B and O read it afterwards.
        this.i = de1.b(new dy(
            appComponent.p,
            appComponent.L,
            this.e,
            this.h,
            this.f, 6));

        // One executor reference, read once from a static field and handed to many constructors
        // below.
        pa0 executorProvider = g3.x_2.w_3;

        // j is read again only when z0 is built.
        this.j = new hd0(
            appComponent.z,
            appComponent.d,
            appComponent.e,
            this.e,
            this.f,
            this.g,
            this.i);

        this.k = new ad0(appComponent.d);

        this.l = new d50(this.e, 12);

        this.m = de1.b(uj1.g);

        // n needs k, l and m, so it follows all three; collectorProvider, z and firstPartyLoader
        // read it later.
        this.n = de1.b(new dy(
            appComponent.d,
            this.k,
            appComponent.e,
            this.l,
            this.m, 5));

        ke1 signalProvider = de1.b(m4.b_2.A);

        ke1 clientJoinerProvider = de1.b(n4.m0_2.l);

        int mapDefault = ge1.b;
        // Two entries keyed by zq0 constants, matching w40(2); e1() finishes the builder into the
        // map that collectorProvider pairs with n.
        w40 producersBuilder = new w40(2);
        producersBuilder.O(zq0.SIGNALS, signalProvider);
        producersBuilder.O(zq0.RENDERER, clientJoinerProvider);
        ge1 signalListProvider = producersBuilder.e1();

        ua0 collectorProvider = new ua0(this.n, signalListProvider);

        ke1 signalBundleProvider = de1.b(new c80(executorProvider, collectorProvider, 11));

        int setDefault = ie1.c;
        // The sizes given to g0 equal the adds that follow: two providers and no collections. ie1
        // takes the provider list first and the collection list second.
        List sourceProviders = z2.a_2.g0(2);
        List sourceCollections = z2.a_2.g0(0);
        sourceProviders.add(g3.x_2.t);
        sourceProviders.add(m4.b_2.B);
        ie1 sourceSet = new ie1(sourceProviders, sourceCollections);

        ke1 firestoreProvider = de1.b(new kq(
            this.i, sourceSet,
            appComponent.j, 28));

        // One provider and no collections; secondarySet reaches loaderProvider only through the
        // c80 built with o.
        List secondaryProviders = z2.a_2.g0(1);
        List secondaryCollections = z2.a_2.g0(0);
        secondaryProviders.add(g3.t_2.j);
        ie1 secondarySet = new ie1(secondaryProviders, secondaryCollections);

        // o must be set before loaderProvider, whose inner c80 reads it; C takes it too.
        this.o = de1.b(new d50(this.m, 18));

        ke1 loaderProvider = androidx.activity.f_2.p(
            firestoreProvider,
            executorProvider,
            de1.b(new c80(secondarySet, this.o, 27)), 27);

        // p is shared by nine hb0 instances in this constructor, whose trailing integers are 8, 1,
        // 4, 2, 0, 7, 6, 3 and 5. Only that integer tells them apart.
        this.p = de1.b(new c80(appComponent.M, appComponent.z, 16));

        hb0 firestoreCollectionProvider = new hb0(this.p, 8);

        this.q = de1.b(g3.x_2.u);

        // A chain: nf0 feeds r; r and the parent's N feed tf0; tf0 and q feed wf0; wf0 and the
        // executor feed clockProvider2. So q and r must already be set.
        nf0 sharedPreferencesManagerProvider = new nf0(appComponent.d);

        this.r = new pf0(sharedPreferencesManagerProvider, appComponent.i);

        tf0 dataStoreProvider = new tf0(this.r, appComponent.N);

        wf0 schedulerProvider2 = new wf0(this.q, dataStoreProvider);

        ke1 clockProvider2 = de1.b(new lf0(schedulerProvider2, executorProvider, 0));

        // Adds alternate between the two lists, but each list keeps its own order. Providers end
        // as [loaderProvider, clockProvider2] and collections as [signalBundleProvider,
        // firestoreCollectionProvider], both sized 2 to match.
        List combinedProviders = z2.a_2.g0(2);
        List combinedCollections = z2.a_2.g0(2);
        combinedCollections.add(signalBundleProvider);
        combinedProviders.add(loaderProvider);
        combinedCollections.add(firestoreCollectionProvider);
        combinedProviders.add(clockProvider2);
        ie1 combinedSet = new ie1(combinedProviders, combinedCollections);

        cr0 notificationManagerProvider = new cr0(combinedSet);

        // s depends on everything gathered in combinedSet through cr0. It is read later by K, m0,
        // both pi0 instances, the rtb renderer, u0, z0, and the signal and banner renderers.
        this.s = de1.b(new yc0(executorProvider, appComponent.f, notificationManagerProvider, 15));

        dx popupActionsProvider = new dx(appComponent.T, 9);

        dx inspectorServerDataSetter = new dx(appComponent.x, 6);

        // Two string-keyed entries, matching w40(2); the resulting map becomes ix's first
        // argument.
        w40 initialSettingsBuilder = new w40(2);
        initialSettingsBuilder.O("setAppMeasurementNPA", popupActionsProvider);
        initialSettingsBuilder.O("setInspectorServerData", inspectorServerDataSetter);
        ge1 initialSettings = initialSettingsBuilder.e1();

        // t and v both come from x00 over schedulerProvider. t pairs it with the parent's d and
        // integer 1, v with h and integer 0. More than a dozen later objects take t.
        this.t = de1.b(new x00(schedulerProvider, appComponent.d, 1));

        dx cookieSetter = new dx(this.t, 10);

        dx clockProvider3 = new dx(appComponent.S, 8);

        ke1 deviceInfoProvider = de1.b(new dx(appComponent.N, 3));

        dx backoffManagerProvider = new dx(appComponent.N, 4);

        dx batteryManagerProvider = new dx(appComponent.d, 7);

        dx clockProvider4 = new dx(appComponent.x, 5);

        dx timerProvider = new dx(appComponent.x, 11);

        // Seven string-keyed entries, matching w40(7), added in this order; the finished map is
        // ix's second argument.
        w40 settingsBuilder = new w40(7);
        settingsBuilder.O("setCookie", cookieSetter);
        settingsBuilder.O("setRenderInBrowser", clockProvider3);
        settingsBuilder.O("contentUrlOptedOutSetting", deviceInfoProvider);
        settingsBuilder.O("contentVerticalOptedOutSetting", backoffManagerProvider);
        settingsBuilder.O("setAppMeasurementConsentConfig", batteryManagerProvider);
        settingsBuilder.O("setInspectorGesture", clockProvider4);
        settingsBuilder.O("setTestMode", timerProvider);
        ge1 settingsBundleProvider = settingsBuilder.e1();

        // u joins the two settings maps and is read only by z0.
        this.u = new ix(initialSettings, settingsBundleProvider);

        zh0 requestSignalsProvider = new zh0(
            appComponent.U,
            appComponent.k,
            appComponent.E,
            appComponent.g);

        this.v = de1.b(new x00(schedulerProvider, this.h, 0));

        // w is the only use of loaderSignalsModule, and it needs v, which is assigned just above;
        // r0, u0 and recursiveRenderer read w.
        this.w = de1.b(new yy(loaderSignalsModule, appComponent.j, requestSignalsProvider, this.v, appComponent.D, 3));

        ke1 signalListProvider2 = de1.b(new lf0(appComponent.d, appComponent.L, 18));

        // The only use of popupActions; x becomes the first provider in observersProducerMap.
        this.x = new p00(popupActions, signalListProvider2, 4);

        // Wrapping isAmazonEnabled once lets both z and Y share it.
        this.y = fe1.b(isAmazonEnabled);

        this.z = de1.b(new c80(this.n, this.y, 12));

        // z goes through f_2.o six times with different integers: 6 here, then 8, 10, 7, 5 and 9,
        // yielding A, preloadObserver, loadedListener, I0, N0 and T0.
        this.A = androidx.activity.f_2.o(this.z, executorProvider, 6);

        this.B = de1.b(new c80(this.i, appComponent.p, 13));

        this.C = de1.b(new yc0(this.o, appComponent.g, appComponent.L, 1));

        // B and C are combined by f_2.p three times: D with 25, combinedListener with 24 and U0
        // with 26.
        this.D = androidx.activity.f_2.p(this.B, executorProvider, this.C, 25);

        this.E = new hb0(this.p, 1);

        this.F = new l40(contextHolder, 5);

        this.G = de1.b(new kq(appComponent.x, this.e, this.h, 29));

        // H and cachedListener are both c80 over G and the executor, differing only by the
        // integer, 20 versus 19.
        this.H = new c80(this.G, executorProvider, 20);

        this.I = new zc0(this.t);

        this.J = de1.b(new c80(this.t, this.I, 25));

        this.K = de1.b(new c80(this.s, this.t, 23));

        d50 clockProvider5 = new d50(executorProvider, 26);

        this.L = new lf0(clockProvider5, appComponent.f, 9);

        // M feeds N, O and six j00 instances, whose integers are 5, 4, 1, 2, 0 and 3.
        this.M = androidx.activity.f_2.q(appComponent.j, de1.b(new kq(appComponent.j, appComponent.L, this.e, 11)), 7);

        this.N = new a10(this.M);

        this.O = new m60(
            this.N,
            appComponent.o,
            this.M,
            signalListProvider2,
            this.e,
            this.i, 7);

        this.P = new ze(appComponent.P, this.e, appComponent.d, appComponent.K, 17);

        this.Q = new lf0(appComponent.j, this.e, 3);

        // The single provider f makes up threadSet, which feeds both R and U.
        List threadProviders = z2.a_2.g0(1);
        List threadCollections = z2.a_2.g0(0);
        threadProviders.add(this.f);
        ie1 threadSet = new ie1(threadProviders, threadCollections);

        this.R = new yc0(executorProvider, appComponent.d, threadSet, 9);

        this.S = new ze(
            executorProvider,
            appComponent.l,
            appComponent.s,
            appComponent.Q, 18);

        this.T = new lf0(this.t, executorProvider, 11);

        this.U = new d50(threadSet, 23);

        y00 connectivityMonitorProvider = new y00(schedulerProvider);

        this.V = new fl0(connectivityMonitorProvider, 1);

        this.W = new lf0(appComponent.d, executorProvider, 10);

        this.X = new lf0(this.I, this.J, 14);

        this.Y = new fl0(this.y, 2);

        this.Z = new ze(executorProvider, this.e, appComponent.e,
                appComponent.L, 19);

        this.a0 = new lf0(executorProvider, appComponent.d, 6);

        ke1 networkListProvider = de1.b(new yc0(appComponent.A, appComponent.d, executorProvider, 0));

        this.b0 = new lf0(networkListProvider, executorProvider, 4);

        this.c0 = new ze(executorProvider, appComponent.d,
                appComponent.e, appComponent.w, 25);

        this.d0 = new lf0(executorProvider,
                appComponent.d, 17);

        this.e0 = new d50(executorProvider, 29);

        this.f0 = new yc0(appComponent.t,
                executorProvider, appComponent.d, 10);

        this.g0 = new d50(executorProvider, 28);

        this.h0 = new fl0(appComponent.S, 0);

        this.i0 = new lf0(executorProvider, appComponent.K, 5);

        this.j0 = de1.b(new d50(appComponent.l, 19));

        this.k0 = new m2.c_2(executorProvider,
                appComponent.f, this.f, appComponent.n, this.t,
                this.e, this.j0, appComponent.l, appComponent.q, 4);

        this.l0 = new lf0(executorProvider, appComponent.d, 16);

        // This local and the others down to tpWrapperProvider are built only to fill the partner
        // set.
        fe1 disklessModeCheckProvider = fe1.b(shouldUsePumpPoller);

        d50 seQualityProvider = new d50(disklessModeCheckProvider, 25);

        lf0 splashAdUsageProvider = new lf0(this.m, this.h, 15);

        ze splashAdSkipProvider = new ze(executorProvider,
                appComponent.u, this.e, this.f, 21);

        lf0 moatFactoryProvider = new lf0(executorProvider, appComponent.x, 13);

        m60 checkerProvider2 = new m60(executorProvider,
                appComponent.f, this.f, this.t, this.e,
                appComponent.z, 8);

        lf0 r2Provider = new lf0(executorProvider,
                this.e, 12);

        ze imeManagerProvider = new ze(appComponent.d,
                appComponent.K, appComponent.f, executorProvider, 20);

        yc0 smartverticalOptOutProvider = new yc0(executorProvider,
                this.e, appComponent.J, 8);

        d50 originManagerProvider = new d50(appComponent.d, 22);

        ze creatorRfProvider = new ze(appComponent.d,
                executorProvider, this.e, appComponent.e, 24);

        d50 tpWrapperProvider = new d50(executorProvider, 24);

        // of0(36, 1) equals the calls that follow: one J call for L, then 36 L calls. Every
        // builder in this constructor is sized by exactly the counts of its calls.
        of0 partnersProducerMapBuilder = new of0(36, 1);

        partnersProducerMapBuilder.J(this.L);
        partnersProducerMapBuilder.L(this.O);
        partnersProducerMapBuilder.L(this.P);
        partnersProducerMapBuilder.L(this.Q);
        partnersProducerMapBuilder.L(this.R);
        partnersProducerMapBuilder.L(this.S);
        partnersProducerMapBuilder.L(this.T);
        partnersProducerMapBuilder.L(this.U);
        partnersProducerMapBuilder.L(this.V);
        partnersProducerMapBuilder.L(this.W);
        partnersProducerMapBuilder.L(this.X);
        partnersProducerMapBuilder.L(this.Y);
        partnersProducerMapBuilder.L(this.Z);
        partnersProducerMapBuilder.L(this.a0);
        partnersProducerMapBuilder.L(this.b0);
        partnersProducerMapBuilder.L(this.c0);
        partnersProducerMapBuilder.L(c.P);
        partnersProducerMapBuilder.L(this.d0);
        partnersProducerMapBuilder.L(c.R);
        partnersProducerMapBuilder.L(this.e0);
        partnersProducerMapBuilder.L(this.f0);
        partnersProducerMapBuilder.L(this.g0);
        partnersProducerMapBuilder.L(this.h0);
        partnersProducerMapBuilder.L(this.i0);
        partnersProducerMapBuilder.L(this.k0);
        partnersProducerMapBuilder.L(this.l0);
        partnersProducerMapBuilder.L(seQualityProvider);
        partnersProducerMapBuilder.L(splashAdUsageProvider);
        partnersProducerMapBuilder.L(splashAdSkipProvider);
        partnersProducerMapBuilder.L(moatFactoryProvider);
        partnersProducerMapBuilder.L(checkerProvider2);
        partnersProducerMapBuilder.L(r2Provider);
        partnersProducerMapBuilder.L(imeManagerProvider);
        partnersProducerMapBuilder.L(smartverticalOptOutProvider);
        partnersProducerMapBuilder.L(originManagerProvider);
        partnersProducerMapBuilder.L(creatorRfProvider);
        partnersProducerMapBuilder.L(tpWrapperProvider);

        ie1 partnersProducerMap = partnersProducerMapBuilder.N();

        // em0 ties the partner set to the parent's d and E and to g; it reaches the graph only
        // through m0.
        em0 partnerGeneratorFactory = new em0(appComponent.d, partnersProducerMap, this.g, appComponent.E);

        // m0 needs s, I, k, J, K, m and e, all assigned above; vf0 and z0 read it afterwards.
        this.m0 = new t00(this.s,
                appComponent.e, this.I, this.k, this.J, this.K,
                appComponent.N, this.m,
                partnerGeneratorFactory, this.e);

        vf0 viewerBundleUpdaterInnerFactory = new vf0(appComponent.d, this.m0,
                this.q, this.r, appComponent.N);

        // n0 is built on m0 through vf0. Its two executor wrappers, executorFollowObserverProvider
        // with 28 and Y0 with 29, must therefore come after it.
        this.n0 = de1.b(new lf0(viewerBundleUpdaterInnerFactory, appComponent.N, 1));

        ke1 executorFollowObserverProvider = androidx.activity.f_2.o(this.n0, executorProvider, 28);

        // Five providers and two collections, matching the sizes. Providers end as [x, A, D, H,
        // executorFollowObserverProvider] and collections as [E, F].
        List observerProviders = z2.a_2.g0(5);
        List observerCollections = z2.a_2.g0(2);
        observerProviders.add(this.x);
        observerProviders.add(this.A);
        observerProviders.add(this.D);
        observerCollections.add(this.E);
        observerCollections.add(this.F);
        observerProviders.add(this.H);
        observerProviders.add(executorFollowObserverProvider);
        ie1 observersProducerMap = new ie1(observerProviders, observerCollections);

        // p00 is used three times: with popupActions and 4, with contextHolder and this observer
        // set with 1, and with bundleOptions and 0.
        this.o0 = de1.b(new p00(contextHolder, observersProducerMap, 1));

        this.p0 = new b10(schedulerProvider);

        this.q0 = de1.b(b3.g_2.j);

        // r0 gathers w, N, t, p0 and q0 with parent fields; u0 reads it.
        this.r0 = de1.b(new m2.c_2(
                this.w,
                appComponent.e,
                this.N,
                appComponent.o,
                this.t,
                this.p0,
                this.q0,
                appComponent.j,
                appComponent.A, 5));

        // Hands this component, through d, to objects created before the constructor finishes. Any
        // of them that reads it early would find later fields such as z0 still null.
        fe1 componentInstance = fe1.a(this.d);

        // The two pi0 branches share s and the parent's O. They differ in using the parent's m
        // versus W and factory integer 7 versus 6; s0 merges them with e.
        yc0 thirdPartyPrimaryFactory = new yc0(this.t, appComponent.h, componentInstance, 7);
        pi0 thirdPartyPrimary = new pi0(this.s, appComponent.O, appComponent.m, thirdPartyPrimaryFactory);

        yc0 thirdPartySecondaryFactory = new yc0(this.t, appComponent.h, componentInstance, 6);
        pi0 thirdPartySecondary = new pi0(this.s, appComponent.O, appComponent.W, thirdPartySecondaryFactory);

        this.s0 = new kq(thirdPartyPrimary, thirdPartySecondary, this.e, 23);

        fi0 rtbFactory = new fi0(this.t, componentInstance);
        li0 rtbHelper = new li0(this.j0);
        ze rtbRewardedRenderer = new ze(this.s, appComponent.O, rtbFactory, rtbHelper, 11);

        // t0 needs g and is read by firstPartyLoader, so it sits between them.
        this.t0 = de1.b(new ze(appComponent.d, appComponent.f, jw.u(appComponent), this.g, 0));

        dx firstPartyHelper = new dx(jw.B(appComponent), 17);

        ke1 firstPartyLoader = de1.b(new m2.c_2(m4.b_2.x, this.t, jw.v(appComponent), this.t0,
                jw.m(appComponent), jw.p(appComponent), this.n, firstPartyHelper, jw.o(appComponent), 2));

        kc0 firstPartyRenderer = new kc0(this.t, jw.m(appComponent), this.e, jw.h(appComponent),
                componentInstance, firstPartyLoader, z2.a_2.i, jw.o(appComponent), 4);

        d10 recursiveConfig = new d10(schedulerProvider);
        m40 recursiveContext = new m40(contextHolder);
        m60 recursiveRenderer = new m60(jw.g(appComponent), recursiveConfig, recursiveContext,
                this.p0, this.w, this.v, 6);

        // ge1.a(4) matches the four string keys; tpRendererProvider wraps the finished map and u0
        // receives it.
        w40 rendererMapBuilder = ge1.a(4);
        rendererMapBuilder.S("ThirdPartyRenderer", this.s0);
        rendererMapBuilder.S("RtbRendererRewarded", rtbRewardedRenderer);
        rendererMapBuilder.S("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.S("RecursiveRenderer", recursiveRenderer);
        ge1 rendererMap = rendererMapBuilder.e1();

        ke1 tpRendererProvider = de1.b(new dx(rendererMap, 15));

        this.u0 = new ci0(jw.s(appComponent), this.s, this.w, this.o0, this.r0,
                jw.n(appComponent), tpRendererProvider, jw.C(appComponent), this.v, this.g);

        // ie1.a(2, 0) holds two L entries and no J entries. f_2.n turns the set into v0 with 29;
        // Z0 (28) and d1 (23) follow the same pattern.
        j00 preloadListener = new j00(this.M, 5);
        ke1 preloadObserver = androidx.activity.f_2.o(this.z, executorProvider, 8);
        of0 preloadSetBuilder = ie1.a(2, 0);
        preloadSetBuilder.L(preloadListener);
        preloadSetBuilder.L(preloadObserver);
        this.v0 = androidx.activity.f_2.n(preloadSetBuilder.N(), 29);

        // w0 wraps null rather than a constructor argument and is passed into z0.
        this.w0 = fe1.b(null);

        od0 adapterContext = new od0(jw.s(appComponent));

        // x0, listeningExecutor and scheduledExecutor are each shared by adapterLoader and
        // bannerLoader.
        this.x0 = new ff0(jw.w(appComponent));

        pq0 listeningExecutor = g3.x_2.p;
        pq0 scheduledExecutor = g3.t_2.e;

        kc0 adapterLoader = new kc0(jw.s(appComponent), executorProvider, listeningExecutor,
                jw.k(appComponent), this.x0, jw.q(appComponent), scheduledExecutor, jw.t(appComponent), 1);

        this.y0 = new yd0(adapterContext, adapterLoader, jw.t(appComponent), jw.s(appComponent), jw.m(appComponent));

        // adapterLoader feeds both y0 and, through adapterFactory, networkRenderer.
        bd0 adapterInfo = new bd0(this.t);
        xc0 adapterFactory = new xc0(adapterInfo, adapterLoader);

        q90 networkRenderer = new q90(jw.s(appComponent), this.e, adapterFactory, executorProvider,
                jw.C(appComponent), this.q, this.g, 1);

        // The only map built with he1.a() and finished with f1(); it holds one "Network" entry.
        w40 networkMapBuilder = he1.a();
        networkMapBuilder.O("Network", networkRenderer);
        he1 networkMap = networkMapBuilder.f1();

        j00 conditionListener = new j00(this.M, 4);
        ke1 loadedListener = androidx.activity.f_2.o(this.z, executorProvider, 10);

        ke1 collectorSource = de1.b(new m60(jw.s(appComponent), this.e, jw.m(appComponent),
                jw.e(appComponent), jw.f(appComponent), jw.t(appComponent), 1));
        ke1 collectorListener = de1.b(new p00(bundleOptions, collectorSource, 0));

        ke1 combinedListener = androidx.activity.f_2.p(this.B, executorProvider, this.C, 24);
        hb0 wrapperListeners = new hb0(this.p, 4);
        l40 contextListeners = new l40(contextHolder, 14);
        c80 cachedListener = new c80(this.G, executorProvider, 19);

        qd0 queryContext = new qd0(jw.s(appComponent), jw.D(appComponent));
        ke1 queryListener = de1.b(new c80(queryContext, executorProvider, 24));

        // Six L entries and two J entries, matching ie1.a(6, 2); the J entries are
        // wrapperListeners and contextListeners.
        of0 listenerSetBuilder = ie1.a(6, 2);
        listenerSetBuilder.L(conditionListener);
        listenerSetBuilder.L(loadedListener);
        listenerSetBuilder.L(collectorListener);
        listenerSetBuilder.L(combinedListener);
        listenerSetBuilder.J(wrapperListeners);
        listenerSetBuilder.J(contextListeners);
        listenerSetBuilder.L(cachedListener);
        listenerSetBuilder.L(queryListener);
        ie1 listenerSet = listenerSetBuilder.N();

        // listenerDispatcher is shared by networkDispatcher and bannerRenderer.
        g30 listenerDispatcher = new g30(listenerSet);
        sd0 networkDispatcher = new sd0(networkMap, listenerDispatcher);

        le0 signalContext = new le0(jw.s(appComponent), jw.C(appComponent));
        ee0 signalLoader = new ee0(signalContext);
        ge0 signalRenderer = new ge0(signalLoader, this.s);

        ke0 bannerContext = new ke0(jw.s(appComponent), jw.C(appComponent));
        q90 bannerLoader = new q90(jw.s(appComponent), jw.j(appComponent), jw.i(appComponent),
                scheduledExecutor, this.x0, executorProvider, listeningExecutor, 2);
        ae0 bannerFactory = new ae0(bannerContext, bannerLoader);

        he0 bannerRenderer = new he0(listenerDispatcher, bannerFactory, this.s, this.e,
                jw.m(appComponent), jw.t(appComponent), this.g, jw.s(appComponent));

        // Built after all thirteen of its inputs and backing c(), so it cannot move above any of
        // them.
        this.z0 = de1.b(new i00(this.j, this.e, this.s, this.u, this.u0, this.v0, this.w0, this.y0,
                this.m0, networkDispatcher, this.v, signalRenderer, bannerRenderer));

        // The remaining fields repeat earlier shapes over p, M, z, B with C, n0 and contextHolder,
        // each with its own integer. l40 over contextHolder appears eighteen times in this
        // constructor, each time with a different integer.
        this.A0 = new hb0(this.p, 2);
        this.B0 = new l40(contextHolder, 0);
        this.C0 = new j00(this.M, 1);
        this.D0 = new hb0(this.p, 0);
        this.E0 = new l40(contextHolder, 8);
        // F0 wraps a static provider instead of anything from the parent.
        this.F0 = new d50(de1.b(g3.x_2.r), 11);
        // schedulerProvider backs several distinct classes here: c10, y00, x00, b10, d10 and this
        // z00.
        this.G0 = new z00(schedulerProvider);
        this.H0 = new j00(this.M, 2);
        this.I0 = androidx.activity.f_2.o(this.z, executorProvider, 7);
        this.J0 = new hb0(this.p, 7);
        this.K0 = new l40(contextHolder, 7);
        this.L0 = new l40(contextHolder, 13);
        this.M0 = new j00(this.M, 0);
        this.N0 = androidx.activity.f_2.o(this.z, executorProvider, 5);
        this.O0 = new hb0(this.p, 6);
        this.P0 = new l40(contextHolder, 4);
        this.Q0 = new l40(contextHolder, 18);
        this.R0 = new l40(contextHolder, 16);
        this.S0 = de1.b(new j00(this.M, 3));
        this.T0 = androidx.activity.f_2.o(this.z, executorProvider, 9);
        this.U0 = androidx.activity.f_2.p(this.B, executorProvider, this.C, 26);
        this.V0 = new hb0(this.p, 3);
        this.W0 = new l40(contextHolder, 9);
        this.X0 = new l40(contextHolder, 1);
        this.Y0 = androidx.activity.f_2.o(this.n0, executorProvider, 29);

        hb0 finalWrappers = new hb0(this.p, 5);
        l40 finalContexts = new l40(contextHolder, 15);
        // No L entries and two J entries, matching ie1.a(0, 2).
        of0 finalSetBuilder = ie1.a(0, 2);
        finalSetBuilder.J(finalWrappers);
        finalSetBuilder.J(finalContexts);
        this.Z0 = androidx.activity.f_2.n(finalSetBuilder.N(), 28);

        this.a1 = new l40(contextHolder, 2);
        this.b1 = new l40(contextHolder, 19);
        this.c1 = new l40(contextHolder, 6);

        l40 trailingContext = new l40(contextHolder, 11);
        // A single J entry, matching ie1.a(0, 1).
        of0 trailingSetBuilder = ie1.a(0, 1);
        trailingSetBuilder.J(trailingContext);
        this.d1 = androidx.activity.f_2.n(trailingSetBuilder.N(), 23);

        // e1 and f1 are the last two l40 instances over contextHolder, with integers 17 and 3.
        this.e1 = new l40(contextHolder, 17);
        this.f1 = new l40(contextHolder, 3);
    }
}
