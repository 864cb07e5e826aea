/*
 * Wires a dependency graph entirely inside one constructor. Each field holds a provider built from
 * the parent component, the module arguments, static providers or earlier fields, so the order of
 * assignments follows the order the graph needs. Providers are grouped into sets (ie1.a, then L
 * and J calls, closed by N) and string- or enum-keyed maps (ge1.a, then O calls, closed by e1).
 * These feed aggregate objects: a signal set into em0, listener sets into p00, g30 and f_2.n
 * wrappers, and renderer maps into a registry. The graph converges in N0, an i00 that receives the
 * request, renderer, ad, network, local and adapter loaders built here; the fields after it are
 * standalone listener providers.
 */
package com.google.android.gms.internal.ads;

// Builds the provider graph of an ad-loading component on top of its parent component.
public final class fw {
    /**
     * Self reference set by the field initialiser, which Java runs before the constructor body.
     */
    public final fw c = this;
    /**
     * Parent component: every parent.X argument below reads one of its provider fields, and the
     * static jw accessors such as jw.s take it as their argument.
     */
    public final jw b;
    /**
     * Kept as passed; the same module is also wrapped by l60 into f0 and by k60 into
     * rendererConfig.
     */
    public final i60 a;
    public c10 d;
    public ke1 e;
    public ke1 f;
    public ke1 g;
    public hd0 h;
    public ad0 i;
    public ke1 j;
    public ke1 k;
    public ke1 l;
    public ke1 m;
    public ke1 n;
    public ke1 o;
    public ie1 p;
    public ke1 q;
    public ke1 r;
    public ke1 s;
    public hb0 t;
    public ke1 u;
    public pf0 v;
    public ke1 w;
    public ke1 x;
    public dx y;
    public dx z;
    public ge1 A;
    public ke1 B;
    public dx C;
    public dx D;
    public ke1 E;
    public dx F;
    public dx G;
    public dx H;
    public dx I;
    public ix J;
    public zh0 K;
    public ke1 L;
    public ke1 M;
    public ke1 N;
    public p00 O;
    public fe1 P;
    public ke1 Q;
    public ke1 R;
    public ke1 S;
    public ke1 T;
    public ke1 U;
    public hb0 V;
    public l40 W;
    public ke1 X;
    public c80 Y;
    public zc0 Z;
    public ke1 a0;
    public ke1 b0;
    public lf0 c0;
    public ze d0;
    public ly e0;
    public l60 f0;
    public d50 g0;
    public ze h0;
    public ke1 i0;
    public a10 j0;
    public m60 k0;
    public ze l0;
    public lf0 m0;
    public yc0 n0;
    public ze o0;
    public lf0 p0;
    public d50 q0;
    public fl0 r0;
    public lf0 s0;
    public lf0 t0;
    public fl0 u0;
    public ze v0;
    public lf0 w0;
    public lf0 x0;
    public ze y0;
    public lf0 z0;
    public d50 A0;
    public yc0 B0;
    public d50 C0;
    public fl0 D0;
    public lf0 E0;
    public ke1 F0;
    public m2.c_2 G0;
    public lf0 H0;
    public d50 I0;
    public final ke1 J0;
    public final ke1 K0;
    public final ke1 L0;
    public final ke1 M0;
    public final ke1 N0;
    public final hb0 O0;
    public final l40 P0;
    public final j00 Q0;
    public final hb0 R0;
    public final l40 S0;
    public final z00 T0;
    public final j00 U0;
    public final ke1 V0;
    public final hb0 W0;
    public final l40 X0;
    public final j00 Y0;
    public final ke1 Z0;
    public final hb0 a1;
    public final l40 b1;
    public final l40 c1;
    public final l40 d1;
    public final l40 e1;
    public final ke1 f1;
    public final ke1 g1;
    public final ke1 h1;
    public final hb0 i1;
    public final l40 j1;
    public final l40 k1;
    public final ke1 l1;
    public final ke1 m1;
    public final l40 n1;
    public final l40 o1;
    public final l40 p1;
    public final n40 q1;
    public final l40 r1;
    public final c80 s1;
    public final l40 t1;
    public final ke1 u1;

    /**
     * Apart from parent (kept in b) and rendererModule (kept in a), the module arguments are used
     * only inside this constructor; eventModule alone feeds about twenty l40 providers.
     */
    public fw(jw parent, ky signalsModule, i60 rendererModule, bf0 listenerModule, rk requestModule, k40 eventModule, w00 adModule, vw configModule, no0 optionsModule, vn0 settingsModule) {
        this.b = parent;
        this.a = rendererModule;
        this.d = new c10(adModule);
        // Built early because h, the signal collector, L0, rendererLoader, networkRenderer and
        // adapterLoader all receive e.
        this.e = de1.b(new fl0(parent.r, 9));
        this.f = de1.b(b3.g_2.i);
        // Needs d and f, so it must follow them; a field passed before it is assigned would be
        // handed over as null.
        this.g = de1.b(new dy(parent.p, parent.L, this.d, this.f, b3.g_2.g, 6));
        pa0 executor = g3.x_2.w_3;
        this.h = new hd0(parent.z, parent.d, parent.e, this.d, b3.g_2.g, this.e, this.g);
        this.i = new ad0(parent.d);
        this.j = de1.b(uj1.g);
        this.k = de1.b(new dy(parent.d, this.i, parent.e, z2.a_2.l, this.j, 5));
        this.l = de1.b(m4.b_2.A);
        this.m = de1.b(n4.m0_2.l);
        // ge1.a(n) is sized to the number of O calls that follow, here two; every ge1.a below
        // keeps that match.
        w40 stageMap = ge1.a(2);
        stageMap.O(zq0.SIGNALS, this.l);
        stageMap.O(zq0.RENDERER, this.m);
        ge1 stages = stageMap.e1();
        this.n = de1.b(new c80(executor, new ua0(this.k, stages), 11));
        // ie1.a(a, b): a equals the number of L calls and b the number of J calls made before N
        // closes the set, e.g. ie1.a(2, 2) for renderSet gets two of each; raise the matching
        // number when adding a member.
        of0 loaderSet = ie1.a(2, 0);
        loaderSet.L(g3.x_2.t);
        loaderSet.L(m4.b_2.B);
        this.o = de1.b(new kq(this.g, loaderSet.N(), parent.j, 28));
        of0 consumerSet = ie1.a(1, 0);
        consumerSet.L(g3.t_2.j);
        this.p = consumerSet.N();
        this.q = de1.b(new d50(this.j, 18));
        // r joins o with a cached c80 over the consumer set p and the provider q, routed through
        // executor.
        this.r = androidx.activity.f_2.p(this.o, executor, de1.b(new c80(this.p, this.q, 27)), 27);
        this.s = de1.b(new c80(parent.M, parent.z, 16));
        this.t = new hb0(this.s, 8);
        this.u = de1.b(g3.x_2.u);
        this.v = new pf0(new nf0(parent.d), parent.i);
        // w chains the static provider u with v, which wraps parent.d and parent.i.
        this.w = de1.b(new lf0(new wf0(this.u, new tf0(this.v, parent.N)), executor, 0));
        of0 renderSet = ie1.a(2, 2);
        renderSet.J(this.n);
        renderSet.L(this.r);
        renderSet.J(this.t);
        renderSet.L(this.w);
        // x wraps renderSet (n, r, t, w) in cr0 and is passed on to b0, adLoader, both pi0
        // renderers, rendererLoader, localLoader, adapterLoader and N0, so a change to renderSet
        // reaches all of them.
        this.x = de1.b(new yc0(executor, parent.f, new cr0(renderSet.N()), 15));
        // dx is reused for many map entries with only its trailing number changing, so that number
        // is what tells the entries apart; don't renumber.
        this.y = new dx(parent.T, 9);
        this.z = new dx(parent.x, 6);
        w40 npaHandlers = ge1.a(2);
        npaHandlers.O("setAppMeasurementNPA", this.y);
        npaHandlers.O("setInspectorServerData", this.z);
        this.A = npaHandlers.e1();
        // B is built once from adModule and parent.d and shared by C, Z, a0, b0, several signal
        // providers, the renderers and the network config.
        this.B = de1.b(new x00(adModule, parent.d, 1));
        this.C = new dx(this.B, 10);
        this.D = new dx(parent.S, 8);
        this.E = de1.b(new dx(parent.N, 3));
        this.F = new dx(parent.N, 4);
        this.G = new dx(parent.d, 7);
        this.H = new dx(parent.x, 5);
        this.I = new dx(parent.x, 11);
        w40 settingHandlers = ge1.a(7);
        settingHandlers.O("setCookie", this.C);
        settingHandlers.O("setRenderInBrowser", this.D);
        settingHandlers.O("contentUrlOptedOutSetting", this.E);
        settingHandlers.O("contentVerticalOptedOutSetting", this.F);
        settingHandlers.O("setAppMeasurementConsentConfig", this.G);
        settingHandlers.O("setInspectorGesture", this.H);
        settingHandlers.O("setTestMode", this.I);
        ge1 settingHandlerMap = settingHandlers.e1();
        // J merges the two-entry A map with the seven-entry settingHandlerMap; a new key goes into
        // one of them with its ge1.a size raised by one.
        this.J = new ix(this.A, settingHandlerMap);
        this.K = new zh0(parent.U, parent.k, parent.E, parent.g);
        this.L = de1.b(new x00(adModule, this.f, 0));
        this.M = de1.b(new yy(configModule, parent.j, this.K, this.L, parent.D, 3));
        this.N = de1.b(new lf0(parent.d, parent.L, 18));
        this.O = new p00(listenerModule, this.N, 4);
        // P feeds Q and u0; Q in turn drives R, V0, Z0, g1 and the two unnamed f_2.o(Q, executor,
        // n) listeners, each with a different trailing number (5 to 10).
        this.P = fe1.b(optionsModule);
        this.Q = de1.b(new c80(this.k, this.P, 12));
        this.R = androidx.activity.f_2.o(this.Q, executor, 6);
        this.S = de1.b(new c80(this.g, parent.p, 13));
        this.T = de1.b(new yc0(this.q, parent.g, parent.L, 1));
        // S, executor and T are combined here with 25 and again as stateListener (24) and h1 (26);
        // only the trailing number differs.
        this.U = androidx.activity.f_2.p(this.S, executor, this.T, 25);
        // s backs nine hb0 providers, t, V, O0, R0, W0, a1, i1 and two locals, using the trailing
        // numbers 0 through 8 once each.
        this.V = new hb0(this.s, 1);
        // Every l40 made from eventModule in this constructor takes a distinct trailing number, 0
        // through 19 except 3 and 12.
        this.W = new l40(eventModule, 5);
        this.X = de1.b(new kq(parent.x, this.d, this.f, 29));
        this.Y = new c80(this.X, executor, 20);
        this.Z = new zc0(this.B);
        this.a0 = de1.b(new c80(this.B, this.Z, 25));
        this.b0 = de1.b(new c80(this.x, this.B, 23));
        // c0 becomes the only J member of signalSet.
        this.c0 = new lf0(new d50(executor, 26), parent.f, 9);
        this.d0 = new ze(executor, this.d, this.a0, parent.N, 23);
        this.e0 = new ly(signalsModule);
        this.f0 = new l60(rendererModule);
        this.g0 = new d50(this.f0, 8);
        // rendererSignals (g0 added by J, b3.g_2.g by L) is shared by h0, n0 and q0.
        of0 rendererSignalSet = ie1.a(1, 1);
        rendererSignalSet.J(this.g0);
        rendererSignalSet.L(b3.g_2.g);
        ie1 rendererSignals = rendererSignalSet.N();
        this.h0 = new ze(executor, this.e0, this.B, rendererSignals, 22);
        // i0 feeds j0, k0 and six j00 providers, whose trailing numbers 0 through 5 are each used
        // once.
        this.i0 = androidx.activity.f_2.q(parent.j, de1.b(new kq(parent.j, parent.L, this.d, 11)), 7);
        this.j0 = new a10(this.i0);
        this.k0 = new m60(this.j0, parent.o, this.i0, this.N, this.d, this.g, 7);
        this.l0 = new ze(parent.P, this.d, parent.d, parent.K, 17);
        this.m0 = new lf0(parent.j, this.d, 3);
        this.n0 = new yc0(executor, parent.d, rendererSignals, 9);
        this.o0 = new ze(executor, parent.l, parent.s, parent.Q, 18);
        this.p0 = new lf0(this.B, executor, 11);
        this.q0 = new d50(rendererSignals, 23);
        this.r0 = new fl0(new y00(adModule), 1);
        this.s0 = new lf0(parent.d, executor, 10);
        this.t0 = new lf0(this.Z, this.a0, 14);
        this.u0 = new fl0(this.P, 2);
        this.v0 = new ze(executor, this.d, parent.e, parent.L, 19);
        this.w0 = new lf0(executor, parent.d, 6);
        this.x0 = new lf0(de1.b(new yc0(parent.A, parent.d, executor, 0)), executor, 4);
        this.y0 = new ze(executor, parent.d, parent.e, parent.w, 25);
        this.z0 = new lf0(executor, parent.d, 17);
        this.A0 = new d50(executor, 29);
        this.B0 = new yc0(parent.t, executor, parent.d, 10);
        this.C0 = new d50(executor, 28);
        this.D0 = new fl0(parent.S, 0);
        this.E0 = new lf0(executor, parent.K, 5);
        this.F0 = de1.b(new d50(parent.l, 19));
        // G0 combines ten inputs, including the cached F0 that the rtb renderer also uses through
        // li0.
        this.G0 = new m2.c_2(executor, parent.f, b3.g_2.g, parent.n, this.B, this.d, this.F0, parent.l, parent.q, 4);
        this.H0 = new lf0(executor, parent.d, 16);
        this.I0 = new d50(fe1.b(settingsModule), 25);
        // These ten signal providers are not kept in fields; they exist only as members of
        // signalSet.
        lf0 cachedFlagSignal = new lf0(this.j, this.f, 15);
        ze environmentSignal = new ze(executor, parent.u, this.d, b3.g_2.g, 21);
        lf0 inspectorSignal = new lf0(executor, parent.x, 13);
        m60 adConfigSignal = new m60(executor, parent.f, b3.g_2.g, this.B, this.d, parent.z, 8);
        lf0 clientSignal = new lf0(executor, this.d, 12);
        ze appSignal = new ze(parent.d, parent.K, parent.f, executor, 20);
        yc0 requestSignal = new yc0(executor, this.d, parent.J, 8);
        d50 contextSignal = new d50(parent.d, 22);
        ze deviceSignal = new ze(parent.d, executor, this.d, parent.e, 24);
        d50 backgroundSignal = new d50(executor, 24);
        // 38 L calls (fields, parent.P, parent.R and the locals above) and one J call (c0) follow.
        of0 signalSet = ie1.a(38, 1);
        signalSet.J(this.c0);
        signalSet.L(this.d0);
        signalSet.L(this.h0);
        signalSet.L(this.k0);
        signalSet.L(this.l0);
        signalSet.L(this.m0);
        signalSet.L(this.n0);
        signalSet.L(this.o0);
        signalSet.L(this.p0);
        signalSet.L(this.q0);
        signalSet.L(this.r0);
        signalSet.L(this.s0);
        signalSet.L(this.t0);
        signalSet.L(this.u0);
        signalSet.L(this.v0);
        signalSet.L(this.w0);
        signalSet.L(this.x0);
        signalSet.L(this.y0);
        signalSet.L(parent.P);
        signalSet.L(this.z0);
        signalSet.L(parent.R);
        signalSet.L(this.A0);
        signalSet.L(this.B0);
        signalSet.L(this.C0);
        signalSet.L(this.D0);
        signalSet.L(this.E0);
        signalSet.L(this.G0);
        signalSet.L(this.H0);
        signalSet.L(this.I0);
        signalSet.L(cachedFlagSignal);
        signalSet.L(environmentSignal);
        signalSet.L(inspectorSignal);
        signalSet.L(adConfigSignal);
        signalSet.L(clientSignal);
        signalSet.L(appSignal);
        signalSet.L(requestSignal);
        signalSet.L(contextSignal);
        signalSet.L(deviceSignal);
        signalSet.L(backgroundSignal);
        // The closed signal set reaches em0 together with parent.d, e and parent.E; adLoader is
        // the only consumer of signalCollector.
        em0 signalCollector = new em0(parent.d, signalSet.N(), this.e, parent.E);
        // adLoader is used twice: inside vf0 for adListener and directly as an N0 argument.
        t00 adLoader = new t00(this.x, parent.e, this.Z, this.i, this.a0, this.b0, parent.N, this.j, signalCollector, this.d);
        // adListener is wrapped twice with executor: 28 for eventSet and 29 for l1.
        ke1 adListener = de1.b(new lf0(new vf0(parent.d, adLoader, this.u, this.v, parent.N), parent.N, 1));
        ke1 adListenerOnExecutor = androidx.activity.f_2.o(adListener, executor, 28);
        of0 eventSet = ie1.a(5, 2);
        eventSet.L(this.O);
        eventSet.L(this.R);
        eventSet.L(this.U);
        eventSet.J(this.V);
        eventSet.J(this.W);
        eventSet.L(this.Y);
        eventSet.L(adListenerOnExecutor);
        // J0 closes the seven-member event set and is later passed to rendererLoader.
        this.J0 = de1.b(new p00(eventModule, eventSet.N(), 1));
        this.K0 = de1.b(new m2.c_2(this.M, parent.e, this.j0, parent.o, this.B, new b10(adModule), de1.b(b3.g_2.j), parent.j, parent.A, 5));
        k60 rendererConfig = new k60(rendererModule);
        d10 adConfig = new d10(adModule);
        m40 eventConfig = new m40(eventModule);
        // recursiveRenderer is built from the three config wrappers of rendererModule, adModule
        // and eventModule plus M and L.
        m60 recursiveRenderer = new m60(parent.z, rendererConfig, adConfig, eventConfig, this.M, this.L, 4);
        w40 recursiveRendererMap = ge1.a(1);
        recursiveRendererMap.O("RecursiveRendererNative", recursiveRenderer);
        ge1 recursiveRenderers = recursiveRendererMap.e1();
        // Hands over this component before the constructor ends; fields from L0 onward are
        // assigned only afterwards.
        fe1 selfInstance = fe1.a(this);
        // Both pi0 renderers share x and parent.O and differ in the third and fourth arguments:
        // parent.W with parent.h versus li0(F0) with parent.e.
        pi0 thirdPartyRenderer = new pi0(this.x, parent.O, parent.W, new yc0(this.B, selfInstance, parent.h, 4));
        pi0 rtbRenderer = new pi0(this.x, parent.O, new li0(this.F0), new yc0(this.B, selfInstance, parent.e, 5));
        w40 thirdPartyRendererMap = ge1.a(2);
        thirdPartyRendererMap.O("ThirdPartyRenderer", thirdPartyRenderer);
        thirdPartyRendererMap.O("RtbRendererNative", rtbRenderer);
        ge1 thirdPartyRenderers = thirdPartyRendererMap.e1();
        ke1 contextProvider = new dx(this.b.d, 1);
        Object uninitialized = je1.c;
        // Wraps a provider in a single-check cache unless it is cached already.
        ke1 contextSingleton = !(contextProvider instanceof je1) && !(contextProvider instanceof de1) ? new je1(contextProvider) : contextProvider;
        ke1 contextConsumer = new kq(contextSingleton, this.b.j, executor, 19);
        // Same check as for contextProvider, so contextConsumer gets its own cache around the
        // already cached contextSingleton.
        ke1 contextConsumerSingleton = !(contextConsumer instanceof je1) && !(contextConsumer instanceof de1) ? new je1(contextConsumer) : contextConsumer;
        // L0 must exist before M0, which takes it as an argument.
        this.L0 = de1.b(new ze(this.b.d, this.b.f, this.b.V, this.e, 0));
        this.M0 = de1.b(new m2.c_2(m4.b_2.x, this.B, this.b.A, this.L0, this.b.e, this.b.B, this.k, new dx(this.b.f0, 17), this.b.F, 2));
        // The same firstPartyState object is passed to firstPartyConfig, firstPartyComponents and
        // firstPartyRenderer.
        ke1 firstPartyState = de1.b(g3.t_2.h);
        ke1 firstPartyConfig = de1.b(new m2.c_2(this.d, this.b.h, this.M0, this.B, this.b.E, this.b.g, this.b.D, this.b.C, firstPartyState, 1));
        w80 firstPartyComponents = new w80(this.B, contextConsumerSingleton, this.b.A, this.b.e, this.k, this.d, firstPartyConfig, this.M0, this.b.f, this.b.E, this.b.g, this.b.D, this.b.C, firstPartyState, this.b.F);
        // firstPartyComponents is passed to p80 both directly and wrapped in z80.
        p80 firstPartyAdapter = new p80(firstPartyComponents, new z80(firstPartyComponents));
        dy firstPartyRenderer = new dy(selfInstance, executor, firstPartyAdapter, this.b.G, firstPartyState, 9);
        w40 firstPartyRendererMap = ge1.a(1);
        firstPartyRendererMap.O("FirstPartyRenderer", firstPartyRenderer);
        ge1 firstPartyRenderers = firstPartyRendererMap.e1();
        // nativeRendererSource takes the same three config wrappers as recursiveRenderer, in a
        // different argument order.
        ke1 nativeRendererSource = de1.b(new m60(this.b.z, adConfig, eventConfig, rendererConfig, this.b.f0, this.M, 0));
        // rendererRegistry gathers the recursive, third-party and first-party maps plus
        // nativeRendererSource and f0.
        ke1 rendererRegistry = de1.b(new dy(recursiveRenderers, thirdPartyRenderers, firstPartyRenderers, nativeRendererSource, this.f0, 4));
        // rendererLoader ties the registry to x, M, J0, K0, L, e and several parent accessors.
        ci0 rendererLoader = new ci0(jw.s(this.b), this.x, this.M, this.J0, this.K0, jw.n(this.b), rendererRegistry, jw.C(this.b), this.L, this.e);
        j00 loaderListener = new j00(this.i0, 5);
        ke1 loaderListenerOnExecutor = androidx.activity.f_2.o(this.Q, executor, 8);
        of0 loaderListenerSet = ie1.a(2, 0);
        loaderListenerSet.L(loaderListener);
        loaderListenerSet.L(loaderListenerOnExecutor);
        // The two loader listeners are closed into a set and wrapped by f_2.n with 29.
        ke1 loaderListeners = androidx.activity.f_2.n(loaderListenerSet.N(), 29);
        // absentInstance is used only as N0's seventh argument.
        fe1 absentInstance = fe1.b(null);
        od0 requestContext = new od0(jw.s(this.b));
        ff0 requestFactory = new ff0(jw.w(this.b));
        // requestFactory is shared by requestConfig and adapterConfig's q90; requestConfig is
        // shared by requestLoader and networkConfig.
        kc0 requestConfig = new kc0(jw.s(this.b), executor, g3.x_2.p, jw.k(this.b), requestFactory, jw.q(this.b), g3.t_2.e, jw.t(this.b), 1);
        yd0 requestLoader = new yd0(requestContext, requestConfig, jw.t(this.b), jw.s(this.b), jw.m(this.b));
        xc0 networkConfig = new xc0(new bd0(this.B), requestConfig);
        q90 networkRenderer = new q90(jw.s(this.b), this.d, networkConfig, executor, jw.C(this.b), this.u, this.e, 1);
        // Unlike ge1.a(n), he1.a() takes no size and is closed with f1 instead of e1.
        w40 networkMap = he1.a();
        networkMap.O("Network", networkRenderer);
        he1 networkRenderers = networkMap.f1();
        j00 networkLoaderListener = new j00(this.i0, 4);
        ke1 networkListenerOnExecutor = androidx.activity.f_2.o(this.Q, executor, 10);
        ke1 requestListener = de1.b(new p00(requestModule, de1.b(new m60(jw.s(this.b), this.d, jw.m(this.b), jw.e(this.b), jw.f(this.b), jw.t(this.b), 1)), 0));
        ke1 stateListener = androidx.activity.f_2.p(this.S, executor, this.T, 24);
        hb0 sessionListener = new hb0(this.s, 4);
        l40 eventListener = new l40(eventModule, 14);
        c80 trackedListener = new c80(this.X, executor, 19);
        ke1 deviceListener = de1.b(new c80(new qd0(jw.s(this.b), jw.D(this.b)), executor, 24));
        // Six L members and two J members (sessionListener, eventListener) follow.
        of0 networkListenerSet = ie1.a(6, 2);
        networkListenerSet.L(networkLoaderListener);
        networkListenerSet.L(networkListenerOnExecutor);
        networkListenerSet.L(requestListener);
        networkListenerSet.L(stateListener);
        networkListenerSet.J(sessionListener);
        networkListenerSet.J(eventListener);
        networkListenerSet.L(trackedListener);
        networkListenerSet.L(deviceListener);
        // networkListeners is shared by networkLoader and adapterLoader, so both report to the
        // same listener set.
        g30 networkListeners = new g30(networkListenerSet.N());
        sd0 networkLoader = new sd0(networkRenderers, networkListeners);
        ge0 localLoader = new ge0(new ee0(new le0(jw.s(this.b), jw.C(this.b))), this.x);
        ae0 adapterConfig = new ae0(new ke0(jw.s(this.b), jw.C(this.b)), new q90(jw.s(this.b), jw.j(this.b), jw.i(this.b), g3.t_2.e, requestFactory, executor, g3.x_2.p, 2));
        he0 adapterLoader = new he0(networkListeners, adapterConfig, this.x, this.d, jw.m(this.b), jw.t(this.b), this.e, jw.s(this.b));
        // N0 takes thirteen arguments: h, d, x, J, rendererLoader, loaderListeners,
        // absentInstance, requestLoader, adLoader, networkLoader, L, localLoader and
        // adapterLoader.
        this.N0 = de1.b(new i00(this.h, this.d, this.x, this.J, rendererLoader, loaderListeners, absentInstance, requestLoader, adLoader, networkLoader, this.L, localLoader, adapterLoader));
        // The remaining fields are single listener providers built from s, eventModule, i0, Q, S
        // and T, X or adListener; each variant number is unique within its family.
        this.O0 = new hb0(this.s, 2);
        this.P0 = new l40(eventModule, 0);
        this.Q0 = new j00(this.i0, 1);
        this.R0 = new hb0(this.s, 0);
        this.S0 = new l40(eventModule, 8);
        this.T0 = new z00(adModule);
        this.U0 = new j00(this.i0, 0);
        this.V0 = androidx.activity.f_2.o(this.Q, executor, 5);
        this.W0 = new hb0(this.s, 6);
        this.X0 = new l40(eventModule, 4);
        this.Y0 = new j00(this.i0, 2);
        this.Z0 = androidx.activity.f_2.o(this.Q, executor, 7);
        this.a1 = new hb0(this.s, 7);
        this.b1 = new l40(eventModule, 7);
        this.c1 = new l40(eventModule, 13);
        this.d1 = new l40(eventModule, 18);
        this.e1 = new l40(eventModule, 16);
        this.f1 = de1.b(new j00(this.i0, 3));
        this.g1 = androidx.activity.f_2.o(this.Q, executor, 9);
        this.h1 = androidx.activity.f_2.p(this.S, executor, this.T, 26);
        this.i1 = new hb0(this.s, 3);
        this.j1 = new l40(eventModule, 9);
        this.k1 = new l40(eventModule, 1);
        this.l1 = androidx.activity.f_2.o(adListener, executor, 29);
        hb0 extraSessionListener = new hb0(this.s, 5);
        l40 extraEventListener = new l40(eventModule, 15);
        // No L members and two J members; the set is wrapped by f_2.n with 28, as the later
        // one-member set is with 23.
        of0 sessionListenerSet = ie1.a(0, 2);
        sessionListenerSet.J(extraSessionListener);
        sessionListenerSet.J(extraEventListener);
        this.m1 = androidx.activity.f_2.n(sessionListenerSet.N(), 28);
        this.n1 = new l40(eventModule, 2);
        this.o1 = new l40(eventModule, 19);
        this.p1 = new l40(eventModule, 6);
        this.q1 = new n40(eventModule);
        this.r1 = new l40(eventModule, 10);
        this.s1 = new c80(this.X, executor, 18);
        this.t1 = new l40(eventModule, 17);
        l40 lateEventListener = new l40(eventModule, 11);
        of0 lateEventSet = ie1.a(0, 1);
        lateEventSet.J(lateEventListener);
        this.u1 = androidx.activity.f_2.n(lateEventSet.N(), 23);
    }
}
