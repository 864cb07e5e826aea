/*
 * Builds a fixed graph of provider objects for loading and rendering full-screen ads, using an
 * application-level component, a scheduler provider, a context holder and two request inputs. The
 * constructor does all of the work. It first creates shared providers such as e, s, r, y, o and L,
 * then hands them to listener sets, keyed setter and renderer maps, and a signal source set. All
 * of these feed the aggregate stored in D0. Every field is final and set once, and the three
 * overriding methods read D0 or values taken from the constructor arguments.
 */
package com.google.android.gms.internal.ads;

import binding.ExecutorBindings;
import binding.ListenerBindings;
import collection.ListSupport;
import factory.SwitchingFactory;
import java.util.List;
import provision.ProvisionFactories;
import signals.SignalFactories;
import state.StateFactories;

/**
 * Wires the provider graph used to load and render app open ads.
 */
public final class mw extends hy {
    /**
     * Refers to this instance and is set at its declaration, so it already holds a value when the
     * constructor wraps it with fe1.a for the RTB, first-party and third-party renderer factories.
     */
    public final mw d = this;
    /**
     * The appComponent argument. Nearly every wiring step reads one of its fields, so the
     * constructor assigns it first.
     */
    public final jw c;
    /**
     * The schedulerProvider argument. g() returns its b field.
     */
    public final w00 a;
    /**
     * The contextHolder argument. h() returns its o field.
     */
    public final k40 b;
    public final c10 e;
    public final ke1 f;
    public final ke1 g;
    public final ke1 h;
    public final hd0 i;
    public final ad0 j;
    public final ke1 k;
    public final ke1 l;
    public final ke1 m;
    public final ke1 n;
    public final ke1 o;
    public final ke1 p;
    public final pf0 q;
    public final ke1 r;
    public final ke1 s;
    public final ix t;
    public final ke1 u;
    public final ke1 v;
    public final p00 w;
    public final fe1 x;
    public final ke1 y;
    public final ke1 z;
    public final ke1 A;
    public final ke1 B;
    public final ke1 C;
    public final hb0 D;
    public final l40 E;
    public final ke1 F;
    public final c80 G;
    public final zc0 H;
    public final ke1 I;
    public final ke1 J;
    public final lf0 K;
    public final ke1 L;
    public final a10 M;
    public final m60 N;
    public final ze O;
    public final lf0 P;
    public final yc0 Q;
    public final ze R;
    public final lf0 S;
    public final d50 T;
    public final fl0 U;
    public final lf0 V;
    public final lf0 W;
    public final fl0 X;
    public final ze Y;
    public final lf0 Z;
    public final lf0 a0;
    public final ze b0;
    public final lf0 c0;
    public final d50 d0;
    public final yc0 e0;
    public final d50 f0;
    public final fl0 g0;
    public final lf0 h0;
    public final ke1 i0;
    public final SwitchingFactory j0;
    public final lf0 k0;
    public final d50 l0;
    public final lf0 m0;
    public final ze n0;
    public final t00 o0;
    public final ke1 p0;
    public final ke1 q0;
    public final ke1 r0;
    public final ze s0;
    public final ke1 t0;
    public final ci0 u0;
    public final ke1 v0;
    public final fe1 w0;
    public final ff0 x0;
    public final yd0 y0;
    public final he1 z0;
    public final j00 A0;
    public final ke1 B0;
    public final sd0 C0;
    public final ke1 D0;
    public final hb0 E0;
    public final l40 F0;
    public final j00 G0;
    public final hb0 H0;
    public final l40 I0;
    public final z00 J0;
    public final j00 K0;
    public final ke1 L0;
    public final hb0 M0;
    public final l40 N0;
    public final l40 O0;
    public final j00 P0;
    public final ke1 Q0;
    public final hb0 R0;
    public final l40 S0;
    public final l40 T0;
    public final l40 U0;
    public final ke1 V0;
    public final ke1 W0;
    public final ke1 X0;
    public final hb0 Y0;
    public final l40 Z0;
    public final l40 a1;
    public final ke1 b1;
    public final ke1 c1;
    public final l40 d1;
    public final l40 e1;
    public final l40 f1;
    public final ke1 g1;
    public final l40 h1;
    public final l40 i1;

    /**
     * Each statement reads fields or locals set by earlier statements, so a line cannot move above
     * the lines that set its inputs. For example, m needs l, l needs j and k, and D0 needs almost
     * everything. The bf0, rk, vw and vn0 arguments are each read exactly once, while no0 is
     * wrapped once into x and reused.
     */
    public mw(jw appComponent, bf0 listenerModule, rk eventModule, k40 contextHolder, w00 schedulerProvider, vw appOpenModule, no0 requestParams, vn0 requestConfig) {
        this.c = appComponent;
        this.a = schedulerProvider;
        this.b = contextHolder;
        this.e = new c10(schedulerProvider);
        // f is passed unchanged to i, the em0 signal collector, t0, u0, the Network q90 and the
        // he0 response processor.
        this.f = de1.b(new fl0(appComponent.r, 9));
        this.g = de1.b(StateFactories.requestStateFactory);
        pq0 contextFactory = ProvisionFactories.contextFactory;
        // h reads e and g, so it must follow both. It is later reused by the signal listener
        // provider, A and N.
        this.h = de1.b(new dy(appComponent.p, appComponent.L, this.e, this.g, contextFactory, 6));
        pa0 executorFactory = ExecutorBindings.executorFactory;
        // i is the first argument of the i00 aggregate stored in D0.
        this.i = new hd0(appComponent.z, appComponent.d, appComponent.e, this.e, contextFactory, this.f, this.h);
        this.j = new ad0(appComponent.d);
        this.k = de1.b(uj1.g);
        // l combines j, k and a clock source. It is reused by the ua0 selector, by y and by the
        // first-party renderer provider.
        this.l = de1.b(new dy(appComponent.d, this.j, appComponent.e, SignalFactories.clockSourceFactory, this.k, 5));
        ke1 signalsProvider = de1.b(SignalFactories.signalsFactory);
        ke1 rendererProvider = de1.b(ProvisionFactories.rendererFactory);
        int mapInitMarker = ge1.b;
        // The capacity of 2 matches the two O calls below. e1 turns the builder into the
        // enum-keyed ge1 map that the ua0 selector reads together with l.
        w40 rendererMapBuilder = new w40(2);
        rendererMapBuilder.O(zq0.SIGNALS, signalsProvider);
        rendererMapBuilder.O(zq0.RENDERER, rendererProvider);
        ge1 rendererMap = rendererMapBuilder.e1();
        ua0 rendererSelector = new ua0(this.l, rendererMap);
        this.m = de1.b(new c80(executorFactory, rendererSelector, 11));
        int setInitMarker = ie1.c;
        // Each listener set takes two presized lists; the local names call them elements and
        // collections. The sizes match the adds that follow, here 2 and 0.
        List signalListeners = ListSupport.presizedList(2);
        List signalListenerCollections = ListSupport.presizedList(0);
        signalListeners.add(ExecutorBindings.signalListenerFactory);
        signalListeners.add(SignalFactories.rendererEventFactory);
        ie1 signalListenerSet = new ie1(signalListeners, signalListenerCollections);
        ke1 signalListenerProvider = de1.b(new kq(this.h, signalListenerSet, this.c.j, 28));
        List loadListeners = ListSupport.presizedList(1);
        List loadListenerCollections = ListSupport.presizedList(0);
        loadListeners.add(ListenerBindings.loadListenerFactory);
        ie1 loadListenerSet = new ie1(loadListeners, loadListenerCollections);
        this.n = de1.b(new d50(this.k, 18));
        // Merges the signal listener provider and the load listener set through executorFactory
        // into one provider, which becomes an element of the render listener set.
        ke1 combinedListenerProvider = androidx.activity.f_2.p(signalListenerProvider, executorFactory, de1.b(new c80(loadListenerSet, this.n, 27)), 27);
        this.o = de1.b(new c80(this.c.M, this.c.z, 16));
        hb0 orderedRenderListener = new hb0(this.o, 8);
        this.p = de1.b(ExecutorBindings.adConfigFactory);
        nf0 preferenceSource = new nf0(this.c.d);
        this.q = new pf0(preferenceSource, this.c.i);
        tf0 preferenceReader = new tf0(this.q, this.c.N);
        wf0 configReader = new wf0(this.p, preferenceReader);
        ke1 configListenerProvider = de1.b(new lf0(configReader, executorFactory, 0));
        List renderListeners = ListSupport.presizedList(2);
        // The adds to the two lists are interleaved, but each list keeps its own order:
        // combinedListenerProvider then configListenerProvider in the first list, m then
        // orderedRenderListener in the second.
        List renderListenerCollections = ListSupport.presizedList(2);
        renderListenerCollections.add(this.m);
        renderListeners.add(combinedListenerProvider);
        renderListenerCollections.add(orderedRenderListener);
        renderListeners.add(configListenerProvider);
        ie1 renderListenerSet = new ie1(renderListeners, renderListenerCollections);
        cr0 renderListenerAggregator = new cr0(renderListenerSet);
        // r wraps the aggregated render listeners with executorFactory. It is passed to J, o0, s0,
        // the third-party renderer, u0, both response components and D0.
        this.r = de1.b(new yc0(executorFactory, this.c.f, renderListenerAggregator, 15));
        dx npaSetter = new dx(this.c.T, 9);
        dx inspectorDataSetter = new dx(this.c.x, 6);
        // Holds two String-keyed setters. ix later combines this map with the seven-entry map
        // built below.
        w40 configSetterBuilder = new w40(2);
        configSetterBuilder.O("setAppMeasurementNPA", npaSetter);
        configSetterBuilder.O("setInspectorServerData", inspectorDataSetter);
        ge1 configSetters = configSetterBuilder.e1();
        // s must be created before cookieSetter, which wraps it. It is also passed to H, I, J, S,
        // j0, r0 and several renderer and adapter factories.
        this.s = de1.b(new x00(schedulerProvider, this.c.d, 1));
        dx cookieSetter = new dx(this.s, 10);
        dx renderInBrowserSetter = new dx(this.c.S, 8);
        // Of the seven entries in the second setter map, only this one is wrapped with de1.b.
        ke1 contentUrlOptOutSetter = de1.b(new dx(this.c.N, 3));
        dx contentVerticalOptOutSetter = new dx(this.c.N, 4);
        dx consentConfigSetter = new dx(this.c.d, 7);
        dx inspectorGestureSetter = new dx(this.c.x, 5);
        dx testModeSetter = new dx(this.c.x, 11);
        // The capacity of 7 matches the seven O calls. The keys are plain strings, so a typo would
        // create a separate entry rather than replace an existing one.
        w40 adSetterBuilder = new w40(7);
        adSetterBuilder.O("setCookie", cookieSetter);
        adSetterBuilder.O("setRenderInBrowser", renderInBrowserSetter);
        adSetterBuilder.O("contentUrlOptedOutSetting", contentUrlOptOutSetter);
        adSetterBuilder.O("contentVerticalOptedOutSetting", contentVerticalOptOutSetter);
        adSetterBuilder.O("setAppMeasurementConsentConfig", consentConfigSetter);
        adSetterBuilder.O("setInspectorGesture", inspectorGestureSetter);
        adSetterBuilder.O("setTestMode", testModeSetter);
        ge1 adSetters = adSetterBuilder.e1();
        // t pairs the two setter maps and is passed to D0.
        this.t = new ix(configSetters, adSetters);
        zh0 adLoaderFactory = new zh0(this.c.U, this.c.k, this.c.E, this.c.g);
        // u is built from g and is reused by v, the recursive renderer, u0 and D0.
        this.u = de1.b(new x00(schedulerProvider, this.g, 0));
        this.v = de1.b(new yy(appOpenModule, this.c.j, adLoaderFactory, this.u, this.c.D, 3));
        ke1 adListenerProvider = de1.b(new lf0(this.c.d, this.c.L, 18));
        this.w = new p00(listenerModule, adListenerProvider, 4);
        // x wraps the requestParams argument once. It is read by y and X.
        this.x = fe1.b(requestParams);
        // y joins l with the request parameters. z, the load event provider, B0, L0, Q0 and W0 all
        // wrap it through f_2.o, each with a different trailing number.
        this.y = de1.b(new c80(this.l, this.x, 12));
        this.z = androidx.activity.f_2.o(this.y, executorFactory, 6);
        this.A = de1.b(new c80(this.h, this.c.p, 13));
        this.B = de1.b(new yc0(this.n, this.c.g, this.c.L, 1));
        this.C = androidx.activity.f_2.p(this.A, executorFactory, this.B, 25);
        // D and E go into the second list of the event listener set built further down.
        this.D = new hb0(this.o, 1);
        this.E = new l40(contextHolder, 5);
        this.F = de1.b(new kq(this.c.x, this.e, this.g, 29));
        this.G = new c80(this.F, executorFactory, 20);
        this.H = new zc0(this.s);
        this.I = de1.b(new c80(this.s, this.H, 25));
        this.J = de1.b(new c80(this.r, this.s, 23));
        d50 executorTaskFactory = new d50(executorFactory, 26);
        this.K = new lf0(executorTaskFactory, this.c.f, 9);
        // L feeds M, N and every j00 listener created later.
        this.L = androidx.activity.f_2.q(this.c.j, de1.b(new kq(this.c.j, this.c.L, this.e, 11)), 7);
        this.M = new a10(this.L);
        this.N = new m60(this.M, this.c.o, this.L, adListenerProvider, this.e, this.h, 7);
        this.O = new ze(this.c.P, this.e, this.c.d, this.c.K, 17);
        this.P = new lf0(this.c.j, this.e, 3);
        // This one-element set holding only contextFactory is shared by Q and T.
        List contextElements = ListSupport.presizedList(1);
        List contextCollections = ListSupport.presizedList(0);
        contextElements.add(contextFactory);
        ie1 contextSet = new ie1(contextElements, contextCollections);
        this.Q = new yc0(executorFactory, this.c.d, contextSet, 9);
        this.R = new ze(executorFactory, this.c.l, this.c.s, this.c.Q, 18);
        this.S = new lf0(this.s, executorFactory, 11);
        this.T = new d50(contextSet, 23);
        y00 schedulerFactory = new y00(schedulerProvider);
        this.U = new fl0(schedulerFactory, 1);
        this.V = new lf0(this.c.d, executorFactory, 10);
        this.W = new lf0(this.H, this.I, 14);
        this.X = new fl0(this.x, 2);
        this.Y = new ze(executorFactory, this.e, this.c.e, this.c.L, 19);
        this.Z = new lf0(executorFactory, this.c.d, 6);
        ke1 signalCacheProvider = de1.b(new yc0(this.c.A, this.c.d, executorFactory, 0));
        this.a0 = new lf0(signalCacheProvider, executorFactory, 4);
        this.b0 = new ze(executorFactory, this.c.d, this.c.e, this.c.w, 25);
        this.c0 = new lf0(executorFactory, this.c.d, 17);
        this.d0 = new d50(executorFactory, 29);
        this.e0 = new yc0(this.c.t, executorFactory, this.c.d, 10);
        this.f0 = new d50(executorFactory, 28);
        this.g0 = new fl0(this.c.S, 0);
        this.h0 = new lf0(executorFactory, this.c.K, 5);
        this.i0 = de1.b(new d50(this.c.l, 19));
        this.j0 = new SwitchingFactory(executorFactory, this.c.f, contextFactory, this.c.n, this.s, this.e, this.i0, this.c.l, this.c.q, 4);
        this.k0 = new lf0(executorFactory, this.c.d, 16);
        fe1 configInstance = fe1.b(requestConfig);
        this.l0 = new d50(configInstance, 25);
        this.m0 = new lf0(this.k, this.g, 15);
        this.n0 = new ze(executorFactory, this.c.u, this.e, contextFactory, 21);
        lf0 inspectorSignal = new lf0(executorFactory, this.c.x, 13);
        m60 contextSignal = new m60(executorFactory, this.c.f, contextFactory, this.s, this.e, this.c.z, 8);
        lf0 threadSignal = new lf0(executorFactory, this.e, 12);
        ze storageSignal = new ze(this.c.d, this.c.K, this.c.f, executorFactory, 20);
        yc0 networkSignal = new yc0(executorFactory, this.e, this.c.J, 8);
        d50 deviceSignal = new d50(this.c.d, 22);
        ze displaySignal = new ze(this.c.d, executorFactory, this.e, this.c.e, 24);
        d50 executorSignal = new d50(executorFactory, 24);
        // The arguments 36 and 1 equal the number of L calls and J calls that follow.
        of0 signalSourceBuilder = new of0(36, 1);
        signalSourceBuilder.J(this.K);
        signalSourceBuilder.L(this.N);
        signalSourceBuilder.L(this.O);
        signalSourceBuilder.L(this.P);
        signalSourceBuilder.L(this.Q);
        signalSourceBuilder.L(this.R);
        signalSourceBuilder.L(this.S);
        signalSourceBuilder.L(this.T);
        signalSourceBuilder.L(this.U);
        signalSourceBuilder.L(this.V);
        signalSourceBuilder.L(this.W);
        signalSourceBuilder.L(this.X);
        signalSourceBuilder.L(this.Y);
        signalSourceBuilder.L(this.Z);
        signalSourceBuilder.L(this.a0);
        signalSourceBuilder.L(this.b0);
        // Two sources come straight from the application component, here and two lines below,
        // placed among locally built sources in the same sequence.
        signalSourceBuilder.L(this.c.P);
        signalSourceBuilder.L(this.c0);
        signalSourceBuilder.L(this.c.R);
        signalSourceBuilder.L(this.d0);
        signalSourceBuilder.L(this.e0);
        signalSourceBuilder.L(this.f0);
        signalSourceBuilder.L(this.g0);
        signalSourceBuilder.L(this.h0);
        signalSourceBuilder.L(this.j0);
        signalSourceBuilder.L(this.k0);
        signalSourceBuilder.L(this.l0);
        signalSourceBuilder.L(this.m0);
        signalSourceBuilder.L(this.n0);
        signalSourceBuilder.L(inspectorSignal);
        signalSourceBuilder.L(contextSignal);
        signalSourceBuilder.L(threadSignal);
        signalSourceBuilder.L(storageSignal);
        signalSourceBuilder.L(networkSignal);
        signalSourceBuilder.L(deviceSignal);
        signalSourceBuilder.L(displaySignal);
        signalSourceBuilder.L(executorSignal);
        ie1 signalSources = signalSourceBuilder.N();
        // Combines c.d, the 37-source set, f and c.E into the collector that o0 receives.
        em0 signalCollector = new em0(this.c.d, signalSources, this.f, this.c.E);
        // o0 takes ten inputs, including r, H, I, J and the collector. It is reused by
        // adConfigLoader and by D0.
        this.o0 = new t00(this.r, this.c.e, this.H, this.j, this.I, this.J, this.c.N, this.k, signalCollector, this.e);
        vf0 adConfigLoader = new vf0(this.c.d, this.o0, this.p, this.q, this.c.N);
        this.p0 = de1.b(new lf0(adConfigLoader, this.c.N, 1));
        ke1 adConfigListenerProvider = androidx.activity.f_2.o(this.p0, executorFactory, 28);
        // The sizes 5 and 2 match the five element adds and the two collection adds (D and E) that
        // follow.
        List eventListeners = ListSupport.presizedList(5);
        List eventListenerCollections = ListSupport.presizedList(2);
        eventListeners.add(this.w);
        eventListeners.add(this.z);
        eventListeners.add(this.C);
        eventListenerCollections.add(this.D);
        eventListenerCollections.add(this.E);
        eventListeners.add(this.G);
        eventListeners.add(adConfigListenerProvider);
        ie1 eventListenerSet = new ie1(eventListeners, eventListenerCollections);
        // q0 binds the context holder to the event listener set and becomes the fourth argument of
        // u0.
        this.q0 = de1.b(new p00(contextHolder, eventListenerSet, 1));
        b10 schedulerBinding = new b10(schedulerProvider);
        ke1 loadStateProvider = de1.b(StateFactories.loadStateFactory);
        // This is one of three SwitchingFactory uses, with trailing numbers 5, 4 and 2. Each
        // receives a different set of nine dependencies.
        this.r0 = de1.b(new SwitchingFactory(this.v, this.c.e, this.M, this.c.o, this.s, schedulerBinding, loadStateProvider, this.c.j, this.c.A, 5));
        // Wraps this instance through the d field so that renderer and adapter factories can
        // receive the component itself.
        fe1 componentInstance = fe1.a(this.d);
        wg0 rtbAdapterFactory = new wg0(this.s, componentInstance);
        li0 rtbSignalFactory = new li0(this.i0);
        this.s0 = new ze(this.r, this.c.O, rtbAdapterFactory, rtbSignalFactory, 1);
        this.t0 = de1.b(new ze(this.c.d, this.c.f, this.c.V, this.f, 0));
        dx rendererSettings = new dx(this.c.f0, 17);
        ke1 firstPartyRendererProvider = de1.b(new SwitchingFactory(SignalFactories.requestTimeoutFactory, this.s, this.c.A, this.t0, this.c.e, this.c.B, this.l, rendererSettings, this.c.F, 2));
        kc0 firstPartyRenderer = new kc0(componentInstance, this.s, this.c.h, firstPartyRendererProvider, this.e, this.c.e, ListSupport.rendererStateFactory, this.c.F, 2);
        d10 recursiveSchedulerFactory = new d10(schedulerProvider);
        m40 recursiveContextFactory = new m40(contextHolder);
        dy recursiveRenderer = new dy(this.c.z, recursiveSchedulerFactory, recursiveContextFactory, this.v, this.u, 10);
        yc0 thirdPartyAdapterFactory = new yc0(this.s, componentInstance, executorFactory, 2);
        pi0 thirdPartyRenderer = new pi0(this.r, this.c.O, this.c.W, thirdPartyAdapterFactory);
        // The capacity of 4 matches the four keyed renderers: RTB, first-party, recursive and
        // third-party. The resulting map is wrapped by dx into the registry that u0 receives.
        w40 rendererBuilder = new w40(4);
        rendererBuilder.O("RtbRendererAppOpenInterstitial", this.s0);
        rendererBuilder.O("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererBuilder.O("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererBuilder.O("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        ge1 renderers = rendererBuilder.e1();
        ke1 rendererRegistry = de1.b(new dx(renderers, 15));
        // u0 gathers r, v, q0, r0, the renderer registry, u and f with application fields, and
        // becomes the fifth argument of D0.
        this.u0 = new ci0(this.c.d, this.r, this.v, this.q0, this.r0, this.c.D, rendererRegistry, this.c.f, this.u, this.f);
        j00 loadEventListener = new j00(this.L, 5);
        ke1 loadEventProvider = androidx.activity.f_2.o(this.y, executorFactory, 8);
        List loadEvents = ListSupport.presizedList(2);
        List loadEventCollections = ListSupport.presizedList(0);
        loadEvents.add(loadEventListener);
        loadEvents.add(loadEventProvider);
        // Two load-event elements and no collections, wrapped by f_2.n into v0, which D0 receives.
        this.v0 = androidx.activity.f_2.n(new ie1(loadEvents, loadEventCollections), 29);
        // w0 is built from a null value and is passed to D0 as its seventh argument.
        this.w0 = fe1.b(null);
        od0 adapterConfigFactory = new od0(this.c.d);
        this.x0 = new ff0(this.c.Y);
        pq0 versionInfoSource = ExecutorBindings.versionInfoFactory;
        pq0 adSizeSource = ListenerBindings.adSizeFactory;
        // The same networkAdapterLoader instance is shared by y0 and by adapterResolver.
        kc0 networkAdapterLoader = new kc0(this.c.d, executorFactory, versionInfoSource, this.c.X, this.x0, this.c.Z, adSizeSource, this.c.r, 1);
        this.y0 = new yd0(adapterConfigFactory, networkAdapterLoader, this.c.r, this.c.d, this.c.e);
        bd0 adapterFactory = new bd0(this.s);
        xc0 adapterResolver = new xc0(adapterFactory, networkAdapterLoader);
        q90 networkRenderer = new q90(this.c.d, this.e, adapterResolver, executorFactory, this.c.f, this.p, this.f, 1);
        // Unlike the other builders, this one has no capacity argument and is finished with f1,
        // which yields an he1 rather than a ge1.
        w40 networkRendererBuilder = new w40();
        networkRendererBuilder.O("Network", networkRenderer);
        this.z0 = networkRendererBuilder.f1();
        this.A0 = new j00(this.L, 4);
        this.B0 = androidx.activity.f_2.o(this.y, executorFactory, 10);
        ke1 clickTrackerProvider = de1.b(new m60(this.c.d, this.e, this.c.e, this.c.N, this.c.s, this.c.r, 1));
        ke1 clickListenerProvider = de1.b(new p00(eventModule, clickTrackerProvider, 0));
        ke1 impressionListenerProvider = androidx.activity.f_2.p(this.A, executorFactory, this.B, 24);
        hb0 orderedClickListener = new hb0(this.o, 4);
        l40 contextClickListener = new l40(contextHolder, 14);
        c80 clickExecutorListener = new c80(this.F, executorFactory, 19);
        qd0 viewabilityTracker = new qd0(this.c.d, this.c.t);
        ke1 viewabilityListenerProvider = de1.b(new c80(viewabilityTracker, executorFactory, 24));
        // The sizes 6 and 2 match the adds below. The resulting aggregator is shared by C0 and by
        // the he0 response processor.
        List clickListeners = ListSupport.presizedList(6);
        List clickListenerCollections = ListSupport.presizedList(2);
        clickListeners.add(this.A0);
        clickListeners.add(this.B0);
        clickListeners.add(clickListenerProvider);
        clickListeners.add(impressionListenerProvider);
        clickListenerCollections.add(orderedClickListener);
        clickListenerCollections.add(contextClickListener);
        clickListeners.add(clickExecutorListener);
        clickListeners.add(viewabilityListenerProvider);
        ie1 clickListenerSet = new ie1(clickListeners, clickListenerCollections);
        g30 clickListenerAggregator = new g30(clickListenerSet);
        this.C0 = new sd0(this.z0, clickListenerAggregator);
        le0 responseParserFactory = new le0(this.c.d, this.c.f);
        ee0 responseParser = new ee0(responseParserFactory);
        ge0 responseHandler = new ge0(responseParser, this.r);
        ke0 adapterResponseFactory = new ke0(this.c.d, this.c.f);
        // A second q90 with trailing 2 and different inputs from the Network renderer above, used
        // only by the adapter response handler.
        q90 adapterRenderer = new q90(this.c.d, this.c.a0, this.c.b0, adSizeSource, this.x0, executorFactory, versionInfoSource, 2);
        ae0 adapterResponseHandler = new ae0(adapterResponseFactory, adapterRenderer);
        he0 responseProcessor = new he0(clickListenerAggregator, adapterResponseHandler, this.r, this.e, this.c.e, this.c.r, this.f, this.c.d);
        // D0 receives thirteen dependencies in a fixed positional order. c() reads D0, so this is
        // the graph's main output.
        this.D0 = de1.b(new i00(this.i, this.e, this.r, this.t, this.u0, this.v0, this.w0, this.y0, this.o0, this.C0, this.u, responseHandler, responseProcessor));
        // These remaining listeners are created after D0 and are not passed to it. They stay
        // reachable through public fields, built from o, the context holder, L, y, A with B, and
        // p0, each with its own trailing number.
        this.E0 = new hb0(this.o, 2);
        this.F0 = new l40(contextHolder, 0);
        this.G0 = new j00(this.L, 1);
        this.H0 = new hb0(this.o, 0);
        this.I0 = new l40(contextHolder, 8);
        this.J0 = new z00(schedulerProvider);
        this.K0 = new j00(this.L, 2);
        this.L0 = androidx.activity.f_2.o(this.y, executorFactory, 7);
        this.M0 = new hb0(this.o, 7);
        this.N0 = new l40(contextHolder, 7);
        this.O0 = new l40(contextHolder, 13);
        this.P0 = new j00(this.L, 0);
        this.Q0 = androidx.activity.f_2.o(this.y, executorFactory, 5);
        this.R0 = new hb0(this.o, 6);
        this.S0 = new l40(contextHolder, 4);
        this.T0 = new l40(contextHolder, 18);
        this.U0 = new l40(contextHolder, 16);
        this.V0 = de1.b(new j00(this.L, 3));
        this.W0 = androidx.activity.f_2.o(this.y, executorFactory, 9);
        this.X0 = androidx.activity.f_2.p(this.A, executorFactory, this.B, 26);
        this.Y0 = new hb0(this.o, 3);
        this.Z0 = new l40(contextHolder, 9);
        this.a1 = new l40(contextHolder, 1);
        this.b1 = androidx.activity.f_2.o(this.p0, executorFactory, 29);
        hb0 orderedDismissListener = new hb0(this.o, 5);
        l40 contextDismissListener = new l40(contextHolder, 15);
        // The dismiss set has no element entries and two collection entries, so the first list is
        // presized to 0.
        List dismissListeners = ListSupport.presizedList(0);
        List dismissListenerCollections = ListSupport.presizedList(2);
        dismissListenerCollections.add(orderedDismissListener);
        dismissListenerCollections.add(contextDismissListener);
        this.c1 = androidx.activity.f_2.n(new ie1(dismissListeners, dismissListenerCollections), 28);
        this.d1 = new l40(contextHolder, 2);
        this.e1 = new l40(contextHolder, 19);
        this.f1 = new l40(contextHolder, 6);
        l40 contextPaidListener = new l40(contextHolder, 11);
        // The paid set holds only the one collection entry from the context holder.
        List paidListeners = ListSupport.presizedList(0);
        List paidListenerCollections = ListSupport.presizedList(1);
        paidListenerCollections.add(contextPaidListener);
        this.g1 = androidx.activity.f_2.n(new ie1(paidListeners, paidListenerCollections), 23);
        this.h1 = new l40(contextHolder, 17);
        this.i1 = new l40(contextHolder, 3);
    }

    /**
     * Reads b from the scheduler provider given to the constructor and passes it through
     * ProvisionFactories.checkNotNull before returning it.
     */
    @Override
    public final mp0 g() {
        mp0 result = this.a.b;
        ProvisionFactories.checkNotNull(result);
        return result;
    }

    /**
     * Asks D0 for its value through c() and casts it to h00. Java throws ClassCastException if the
     * value is another type.
     */
    @Override
    public final h00 c() {
        return (h00) this.D0.c();
    }

    /**
     * Returns o from the context holder directly, with none of the checkNotNull step that g()
     * applies.
     */
    @Override
    public final ho0 h() {
        return this.b.o;
    }
}
