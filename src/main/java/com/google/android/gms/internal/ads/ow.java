/*
 * Builds, in one constructor, an object graph for one scope under a parent component jw, taking
 * that component and eleven other inputs. Each field is made from constructor arguments, members
 * of the parent, shared binding constants and fields assigned earlier, so the order of assignments
 * carries the dependencies. Results are grouped into keyed maps (by zq0 value or by string name)
 * and into sets filled through builders. These feed larger composites held in E0, H0, M0 and N0.
 * Method a then pairs the parent component and this object with per-request state to produce an
 * nw.
 */
package com.google.android.gms.internal.ads;

import bindings.CoreBindings;
import bindings.ExtraBindings;
import common.CommonBindings;
import factories.SwitchingFactory;
import renderer.RendererBindings;
import request.RequestBindings;
import signals.SignalBindings;

/**
 * Overrides cz's method a and keeps a reference to itself in e, which a hands to every nw it
 * creates.
 */
public final class ow extends cz {
  /**
   * Always the same instance as this. It travels with d, so each nw built in a gets both the
   * parent component and this object.
   */
  public final ow e = this;
  /**
   * Parent component. Its fields (d, e, f, j, L, N and many more) are read throughout the
   * constructor, so they need to be set before this constructor runs.
   */
  public final jw d;
  /**
   * a, b and c keep the context, scheduler and device modules. The other module arguments are used
   * only inside the constructor.
   */
  public final k40 a;
  public final w00 b;
  public final i60 c;
  /**
   * Built first because g and T both take it.
   */
  public ke1 f;
  public p00 g;
  public ad0 h;
  public ke1 i;
  public ke1 j;
  public fe1 k;
  public ke1 l;
  public ke1 m;
  /**
   * Built from the scheduler module and shared more widely than any other local field: p, x, P, U,
   * V, e0, p0, v0, many lf0 and ze entries, and the network and local collectors all receive it.
   */
  public c10 n;
  public ke1 o;
  public ke1 p;
  public ke1 q;
  public ke1 r;
  public ke1 s;
  public ke1 t;
  public ke1 u;
  /**
   * v and E both wrap u. The nine hb0 objects built over u (v, E, O0, R0, W0, a1, p1 and two local
   * entries) use the trailing integers 0 through 8, once each.
   */
  public hb0 v;
  public l40 w;
  /**
   * x feeds three c80 objects that differ only by their trailing integer: y (20), the late-set
   * request entry (19) and u1 (18).
   */
  public ke1 x;
  public c80 y;
  public ke1 z;
  public ke1 A;
  public ke1 B;
  public ke1 C;
  public ke1 D;
  public hb0 E;
  public ke1 F;
  public pf0 G;
  public ke1 H;
  public ke1 I;
  public ke1 J;
  public zc0 K;
  public ke1 L;
  public ke1 M;
  public lf0 N;
  /**
   * Wraps the renderer module, which is used nowhere else. It is passed to P, Q and
   * recursiveBanner.
   */
  public ly O;
  public dy P;
  public ze Q;
  /**
   * R backs S and T and six j00 objects. Those j00 objects use the integers 0 through 5, once
   * each.
   */
  public ke1 R;
  public a10 S;
  public m60 T;
  public ze U;
  public lf0 V;
  public yc0 W;
  public ze X;
  public lf0 Y;
  public d50 Z;
  public fl0 a0;
  public lf0 b0;
  public lf0 c0;
  public fl0 d0;
  public ze e0;
  public lf0 f0;
  public lf0 g0;
  public ze h0;
  public lf0 i0;
  public d50 j0;
  public yc0 k0;
  public d50 l0;
  public fl0 m0;
  public lf0 n0;
  public ke1 o0;
  /**
   * One of three SwitchingFactory instances built here. This one uses 4 and goes into the binding
   * set; the ones with 5 and 2 end up in J0 and firstPartyConfig.
   */
  public SwitchingFactory p0;
  public lf0 q0;
  public d50 r0;
  public lf0 s0;
  public ze t0;
  public lf0 u0;
  public m60 v0;
  public lf0 w0;
  public ze x0;
  public yc0 y0;
  public d50 z0;
  public ze A0;
  public d50 B0;
  /**
   * Holds the set from the 38-plus-1 builder. It reaches E0 only through em0.
   */
  public ie1 C0;
  public ke1 D0;
  public t00 E0;
  public ke1 F0;
  public ke1 G0;
  public ke1 H0;
  /**
   * The fields from I0 onward are final, so Java requires each to be assigned exactly once in the
   * constructor.
   */
  public final ke1 I0;
  public final ke1 J0;
  public final ke1 K0;
  /**
   * Built from the metrics module and shared by firstPartyConfig and recursiveBanner.
   */
  public final oz L0;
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
  public final ke1 i1;
  public final l40 j1;
  public final ke1 k1;
  public final l40 l1;
  public final l40 m1;
  public final l40 n1;
  public final j60 o1;
  public final hb0 p1;
  public final l40 q1;
  public final l40 r1;
  public final n40 s1;
  public final l40 t1;
  public final c80 u1;
  public final l60 v1;
  public final ke1 w1;
  public final l40 x1;
  public final l40 y1;

  /**
   * Each statement may use only fields assigned above it, because a non-final field read before
   * assignment is still null. Every reference in this body keeps that order: for example, J is set
   * before K, L, M and Y, which take it.
   */
  public ow(
      jw component,
      ky rendererModule,
      i60 deviceModule,
      bf0 sessionModule,
      rk infoModule,
      k40 contextModule,
      w00 schedulerModule,
      vw loaderModule,
      si0 signalModule,
      mz metricsModule,
      no0 requestSource,
      vn0 verticalSource) {
    this.d = component;
    this.a = contextModule;
    this.b = schedulerModule;
    this.c = deviceModule;
    this.f =
        de1.b(
            new lf0(
                component.d,
                component.L,
                18));
    this.g = new p00(sessionModule, this.f, 4);
    this.h = new ad0(component.d);
    // Built from the constant uj1.g and shared by j, r, s0 and E0.
    this.i = de1.b(uj1.g);
    this.j = de1.b(new dy(component.d, this.h, component.e, RequestBindings.REQUEST_SOURCE, this.i, 5));
    // Wraps requestSource through fe1.b for l and d0. verticalSource gets the same wrapping for
    // r0.
    this.k = fe1.b(requestSource);
    this.l = de1.b(new c80(this.j, this.k, 12));
    // l is passed to f_2.o six times with integers 5 through 10: V0 5, m 6, Z0 7, early entry 8,
    // g1 9, late entry 10.
    this.m = androidx.activity.f_2.o(this.l, CoreBindings.SHARED_DEPENDENCY, 6);
    this.n = new c10(schedulerModule);
    this.o = de1.b(CommonBindings.STATE_SOURCE);
    this.p = de1.b(new dy(component.p, component.L, this.n, this.o, CommonBindings.CONFIG_SOURCE, 6));
    this.q = de1.b(new c80(this.p, component.p, 13));
    this.r = de1.b(new d50(this.i, 18));
    this.s =
        de1.b(new yc0(this.r, component.g, component.L, 1));
    // t, cookieEntry and h1 all combine q and s through f_2.p and differ only in 25, 24 and 26.
    this.t =
        androidx.activity.f_2.p(this.q, CoreBindings.SHARED_DEPENDENCY, this.s, 25);
    this.u = de1.b(new c80(component.M, component.z, 16));
    this.v = new hb0(this.u, 1);
    this.w = new l40(contextModule, 5);
    this.x = de1.b(new kq(component.x, this.n, this.o, 29));
    this.y = new c80(this.x, CoreBindings.SHARED_DEPENDENCY, 20);
    this.z = de1.b(SignalBindings.SIGNALS_SOURCE);
    this.A = de1.b(RendererBindings.RENDERER_SOURCE);
    // Each ge1.a capacity in this constructor equals the number of O calls that follow before e1:
    // 2 here, 2 and 7 for the setter maps, and 7 for the renderers.
    w40 sourceMapBuilder = ge1.a(2);
    sourceMapBuilder.O(zq0.SIGNALS, this.z);
    sourceMapBuilder.O(zq0.RENDERER, this.A);
    // The finished map is paired with j inside ua0 to form B.
    ge1 sourceMap = sourceMapBuilder.e1();
    this.B =
        de1.b(
            new c80(
                CoreBindings.SHARED_DEPENDENCY,
                new ua0(this.j, sourceMap),
                11));
    // For every ie1.a builder here, the first count equals the L calls and the second equals the J
    // calls. Here that is 2 and 0; in the binding set it is 38 and 1.
    of0 signalSetBuilder = ie1.a(2, 0);
    signalSetBuilder.L(CoreBindings.PRIMARY_SET_ENTRY);
    signalSetBuilder.L(SignalBindings.SIGNAL_SET_ENTRY);
    ie1 signalSet = signalSetBuilder.N();
    this.C =
        de1.b(new kq(this.p, signalSet, component.j, 28));
    of0 secondarySetBuilder = ie1.a(1, 0);
    secondarySetBuilder.L(ExtraBindings.SECONDARY_SET_ENTRY);
    ie1 secondarySet = secondarySetBuilder.N();
    this.D =
        androidx.activity.f_2.p(
            this.C,
            CoreBindings.SHARED_DEPENDENCY,
            de1.b(new c80(secondarySet, this.r, 27)),
            27);
    this.E = new hb0(this.u, 8);
    // F is shared by H, F0 (through vf0) and networkAdapter.
    this.F = de1.b(CoreBindings.SCOPED_SOURCE);
    // G feeds H through tf0 and F0 through vf0. Both times component.N comes along with it.
    this.G = new pf0(new nf0(component.d), component.i);
    this.H =
        de1.b(
            new lf0(
                new wf0(
                    this.F,
                    new tf0(this.G, component.N)),
                CoreBindings.SHARED_DEPENDENCY,
                0));
    // B and E go in through J and D and H through L, which matches the counts (2, 2). The set then
    // passes through cr0 into I.
    of0 sourceSetBuilder = ie1.a(2, 2);
    sourceSetBuilder.J(this.B);
    sourceSetBuilder.L(this.D);
    sourceSetBuilder.J(this.E);
    sourceSetBuilder.L(this.H);
    ie1 sourceSet = sourceSetBuilder.N();
    this.I = de1.b(new yc0(
                    CoreBindings.SHARED_DEPENDENCY,
                    component.f,
                    new cr0(sourceSet),
                    15));
    // Another x00 over the scheduler module, built with o and 0, becomes I0. J goes to K, L, M, Y,
    // p0, v0, J0, cookieSetter and the first-party and third-party renderers.
    this.J = de1.b(new x00(schedulerModule, component.d, 1));
    // L takes J and K, and c0 takes K and L. That makes the order J, K, L required.
    this.K = new zc0(this.J);
    this.L =
        de1.b(new c80(this.J, this.K, 25));
    this.M =
        de1.b(new c80(this.I, this.J, 23));
    this.N = new lf0(new d50(CoreBindings.SHARED_DEPENDENCY, 26), component.f, 9);
    this.O = new ly(rendererModule);
    this.P =
        new dy(
            component.O,
            CoreBindings.SHARED_DEPENDENCY,
            component.d,
            this.n,
            this.O,
            13);
    // One-entry set holding CONFIG_SOURCE, built once and shared by Q, W and Z.
    of0 configSetBuilder = ie1.a(1, 0);
    configSetBuilder.L(CommonBindings.CONFIG_SOURCE);
    ie1 configSet = configSetBuilder.N();
    this.Q =
        new ze(
            CoreBindings.SHARED_DEPENDENCY,
            this.O,
            this.J,
            configSet,
            22);
    this.R =
        androidx.activity.f_2.q(
            component.j,
            de1.b(
                new kq(
                    component.j,
                    component.L,
                    this.n,
                    11)),
            7);
    this.S = new a10(this.R);
    this.T = new m60(this.S, component.o, this.R, this.f, this.n, this.p, 7);
    this.U =
        new ze(
            component.P,
            this.n,
            component.d,
            component.K,
            17);
    this.V =
        new lf0(
            component.j,
            this.n,
            3);
    this.W = new yc0(CoreBindings.SHARED_DEPENDENCY, component.d, configSet, 9);
    this.X =
        new ze(
            CoreBindings.SHARED_DEPENDENCY,
            component.l,
            component.s,
            component.Q,
            18);
    this.Y =
        new lf0(
            this.J,
            CoreBindings.SHARED_DEPENDENCY,
            11);
    this.Z = new d50(configSet, 23);
    this.a0 = new fl0(new y00(schedulerModule), 1);
    this.b0 = new lf0(component.d, CoreBindings.SHARED_DEPENDENCY, 10);
    this.c0 = new lf0(this.K, this.L, 14);
    this.d0 = new fl0(this.k, 2);
    this.e0 = new ze(CoreBindings.SHARED_DEPENDENCY, this.n, component.e, component.L, 19);
    this.f0 = new lf0(CoreBindings.SHARED_DEPENDENCY, component.d, 6);
    this.g0 = new lf0(de1.b(new yc0(component.A, component.d, CoreBindings.SHARED_DEPENDENCY, 0)), CoreBindings.SHARED_DEPENDENCY, 4);
    this.h0 = new ze(CoreBindings.SHARED_DEPENDENCY, component.d, component.e, component.w, 25);
    this.i0 = new lf0(CoreBindings.SHARED_DEPENDENCY, component.d, 17);
    this.j0 = new d50(CoreBindings.SHARED_DEPENDENCY, 29);
    this.k0 = new yc0(component.t, CoreBindings.SHARED_DEPENDENCY, component.d, 10);
    this.l0 = new d50(CoreBindings.SHARED_DEPENDENCY, 28);
    this.m0 = new fl0(component.S, 0);
    this.n0 = new lf0(CoreBindings.SHARED_DEPENDENCY, component.K, 5);
    this.o0 = de1.b(new d50(component.l, 19));
    this.p0 = new SwitchingFactory(CoreBindings.SHARED_DEPENDENCY, component.f, CommonBindings.CONFIG_SOURCE, component.n, this.J, this.n, this.o0, component.l, component.q, 4);
    this.q0 = new lf0(CoreBindings.SHARED_DEPENDENCY, component.d, 16);
    this.r0 = new d50(fe1.b(verticalSource), 25);
    this.s0 = new lf0(this.i, this.o, 15);
    this.t0 = new ze(CoreBindings.SHARED_DEPENDENCY, component.u, this.n, CommonBindings.CONFIG_SOURCE, 21);
    this.u0 = new lf0(CoreBindings.SHARED_DEPENDENCY, component.x, 13);
    this.v0 = new m60(CoreBindings.SHARED_DEPENDENCY, component.f, CommonBindings.CONFIG_SOURCE, this.J, this.n, component.z, 8);
    this.w0 = new lf0(CoreBindings.SHARED_DEPENDENCY, this.n, 12);
    this.x0 =
        new ze(
            component.d,
            component.K,
            component.f,
            CoreBindings.SHARED_DEPENDENCY,
            20);
    this.y0 = new yc0(CoreBindings.SHARED_DEPENDENCY, this.n, component.J, 8);
    this.z0 = new d50(component.d, 22);
    this.A0 =
        new ze(component.d, CoreBindings.SHARED_DEPENDENCY, this.n, component.e, 24);
    this.B0 = new d50(CoreBindings.SHARED_DEPENDENCY, 24);
    // 38 L entries and one J entry (N). component.P and component.R go in directly alongside the
    // locally built entries.
    of0 bindingSetBuilder = ie1.a(38, 1);
    bindingSetBuilder.J(this.N);
    bindingSetBuilder.L(this.P);
    bindingSetBuilder.L(this.Q);
    bindingSetBuilder.L(this.T);
    bindingSetBuilder.L(this.U);
    bindingSetBuilder.L(this.V);
    bindingSetBuilder.L(this.W);
    bindingSetBuilder.L(this.X);
    bindingSetBuilder.L(this.Y);
    bindingSetBuilder.L(this.Z);
    bindingSetBuilder.L(this.a0);
    bindingSetBuilder.L(this.b0);
    bindingSetBuilder.L(this.c0);
    bindingSetBuilder.L(this.d0);
    bindingSetBuilder.L(this.e0);
    bindingSetBuilder.L(this.f0);
    bindingSetBuilder.L(this.g0);
    bindingSetBuilder.L(this.h0);
    bindingSetBuilder.L(component.P);
    bindingSetBuilder.L(this.i0);
    bindingSetBuilder.L(component.R);
    bindingSetBuilder.L(this.j0);
    bindingSetBuilder.L(this.k0);
    bindingSetBuilder.L(this.l0);
    bindingSetBuilder.L(this.m0);
    bindingSetBuilder.L(this.n0);
    bindingSetBuilder.L(this.p0);
    bindingSetBuilder.L(this.q0);
    bindingSetBuilder.L(this.r0);
    bindingSetBuilder.L(this.s0);
    bindingSetBuilder.L(this.t0);
    bindingSetBuilder.L(this.u0);
    bindingSetBuilder.L(this.v0);
    bindingSetBuilder.L(this.w0);
    bindingSetBuilder.L(this.x0);
    bindingSetBuilder.L(this.y0);
    bindingSetBuilder.L(this.z0);
    bindingSetBuilder.L(this.A0);
    bindingSetBuilder.L(this.B0);
    this.C0 = bindingSetBuilder.N();
    // D0 reaches em0, K0, requestFactory, bannerLoader, networkAdapter and localCollector.
    this.D0 = de1.b(new fl0(component.r, 9));
    // The last argument nests em0, which combines component.d, the binding set C0, D0 and
    // component.E. E0 then feeds F0 and N0.
    this.E0 =
        new t00(
            this.I,
            component.e,
            this.K,
            this.h,
            this.L,
            this.M,
            component.N,
            this.i,
            new em0(
                component.d,
                this.C0,
                this.D0,
                component.E),
            this.n);
    // Reuses F and G as H does, now with E0 through vf0. G0 and i1 derive from F0 with 28 and 29.
    this.F0 =
        de1.b(
            new lf0(
                new vf0(
                    component.d,
                    this.E0,
                    this.F,
                    this.G,
                    component.N),
                component.N,
                1));
    this.G0 = androidx.activity.f_2.o(this.F0, CoreBindings.SHARED_DEPENDENCY, 28);
    // g, m, t, y and G0 enter through L and v and w through J, matching (5, 2). H0 wraps the set
    // with the context module and is read by delayBannerRenderer and bannerLoader.
    of0 listenerSetBuilder = ie1.a(5, 2);
    listenerSetBuilder.L(this.g);
    listenerSetBuilder.L(this.m);
    listenerSetBuilder.L(this.t);
    listenerSetBuilder.J(this.v);
    listenerSetBuilder.J(this.w);
    listenerSetBuilder.L(this.y);
    listenerSetBuilder.L(this.G0);
    ie1 listenerSet = listenerSetBuilder.N();
    this.H0 = de1.b(new p00(contextModule, listenerSet, 1));
    // Used only as N0's first argument.
    hd0 requestFactory =
        new hd0(
            component.z,
            component.d,
            component.e,
            this.n,
            CommonBindings.CONFIG_SOURCE,
            this.D0,
            this.p);

    // Setters applied to the request configuration, looked up by name.
    dx measurementNpaSetter = new dx(component.T, 9);
    dx inspectorServerDataSetter = new dx(component.x, 6);
    w40 measurementSetterBuilder = ge1.a(2);
    measurementSetterBuilder.O("setAppMeasurementNPA", measurementNpaSetter);
    measurementSetterBuilder.O("setInspectorServerData", inspectorServerDataSetter);
    ge1 measurementSetters = measurementSetterBuilder.e1();
    dx cookieSetter = new dx(this.J, 10);
    dx renderInBrowserSetter = new dx(component.S, 8);
    // The only setter wrapped by de1.b. Both content settings read component.N and differ by 3 and
    // 4.
    ke1 contentUrlOptedOutSetting = de1.b(new dx(component.N, 3));
    dx contentVerticalOptedOutSetting = new dx(component.N, 4);
    dx consentConfigSetter = new dx(component.d, 7);
    dx inspectorGestureSetter = new dx(component.x, 5);
    dx testModeSetter = new dx(component.x, 11);
    w40 configSetterBuilder = ge1.a(7);
    configSetterBuilder.O("setCookie", cookieSetter);
    configSetterBuilder.O("setRenderInBrowser", renderInBrowserSetter);
    configSetterBuilder.O("contentUrlOptedOutSetting", contentUrlOptedOutSetting);
    configSetterBuilder.O("contentVerticalOptedOutSetting", contentVerticalOptedOutSetting);
    configSetterBuilder.O("setAppMeasurementConsentConfig", consentConfigSetter);
    configSetterBuilder.O("setInspectorGesture", inspectorGestureSetter);
    configSetterBuilder.O("setTestMode", testModeSetter);
    ge1 configSetters = configSetterBuilder.e1();
    // Takes the measurement map first and the config map second.
    ix setterRegistry = new ix(measurementSetters, configSetters);
    zh0 loaderDependencies =
        new zh0(
            component.U,
            component.k,
            component.E,
            component.g);
    // Shared by loaderProvider, recursiveBanner, bannerLoader and N0.
    this.I0 = de1.b(new x00(schedulerModule, this.o, 0));
    // The same instance goes to J0, recursiveBanner and bannerLoader.
    ke1 loaderProvider =
        de1.b(
            new yy(
                loaderModule,
                component.j,
                loaderDependencies,
                this.I0,
                component.D,
                3));
    b10 schedulerBinding = new b10(schedulerModule);
    ke1 loaderState = de1.b(CommonBindings.LOADER_SOURCE);
    this.J0 = de1.b(
            new SwitchingFactory(
                loaderProvider,
                component.e,
                this.S,
                component.o,
                this.J,
                schedulerBinding,
                loaderState,
                component.j,
                component.A,
                5));
    // fe1.a(this) hands this component to rtbDependencies, firstPartyRenderer,
    // delayBannerRenderer, thirdPartyDependency and customRenderer while it is still being built.
    // Fields assigned below stay unset until the constructor returns.
    fe1 selfFactory = fe1.a(this);
    bh0 rtbDependencies = new bh0(this.J, selfFactory);
    li0 rtbOptions = new li0(this.o0);
    ze rtbRendererBanner = new ze(this.I, component.O, rtbDependencies, rtbOptions, 2);
    this.K0 = de1.b(
            new ze(
                component.d,
                component.f,
                component.V,
                this.D0,
                0));
    this.L0 = new oz(metricsModule);
    ke1 firstPartyConfig =
        de1.b(
            new SwitchingFactory(
                SignalBindings.RENDERER_OPTION,
                this.J,
                component.A,
                this.K0,
                component.e,
                component.B,
                this.j,
                this.L0,
                component.F,
                2));
    ke1 firstPartyState = de1.b(new kq(this.J, component.e, this.n, 16));
    // This one instance sits inside both delayBannerRenderer and firstPartyBanner.
    yg0 firstPartyRenderer =
        new yg0(selfFactory, this.J, component.h, firstPartyConfig, this.n, firstPartyState);
    // Registered under its own name and also nested in firstPartyBanner.
    eh0 delayBannerRenderer = new eh0(selfFactory, firstPartyRenderer, this.H0, component.f);
    kq firstPartyBanner = new kq(this.n, delayBannerRenderer, firstPartyRenderer, 8);
    dz switcherDependency = new dz(this.n);
    d10 schedulerDependency = new d10(schedulerModule);
    ui0 signalDependency = new ui0(signalModule);
    m40 contextDependency = new m40(contextModule);
    k60 deviceDependency = new k60(deviceModule);
    ke1 metricsProvider = de1.b(new nz(metricsModule, 1));
    // Gathers wrappers of the scheduler, signal, context and device modules together with metrics
    // and loader objects. It is registered alone and also nested in rendererSwitcher.
    wh0 recursiveBanner =
        new wh0(
            component.z,
            schedulerDependency,
            signalDependency,
            contextDependency,
            deviceDependency,
            this.L0,
            this.O,
            metricsProvider,
            loaderProvider,
            this.I0);
    yc0 thirdPartyDependency = new yc0(this.J, selfFactory, component.h, 3);
    // Registered under its own name and also nested in rendererSwitcher.
    pi0 thirdPartyBanner = new pi0(this.I, component.O, component.W, thirdPartyDependency);
    kq rendererSwitcher = new kq(switcherDependency, recursiveBanner, thirdPartyBanner, 9);
    ti0 signalOptions = new ti0(signalModule);
    dy customRenderer = new dy(this.J, selfFactory, this.I, component.O, signalOptions, 11);

    // Banner renderers, looked up by name.
    w40 rendererMapBuilder = ge1.a(7);
    rendererMapBuilder.O("RtbRendererBanner", rtbRendererBanner);
    rendererMapBuilder.O("FirstPartyRendererBanner", firstPartyBanner);
    rendererMapBuilder.O("RecursiveRendererSwitcher", rendererSwitcher);
    rendererMapBuilder.O("ThirdPartyRendererBanner", thirdPartyBanner);
    rendererMapBuilder.O("FirstPartyDelayBannerRenderer", delayBannerRenderer);
    rendererMapBuilder.O("CustomRenderer", customRenderer);
    rendererMapBuilder.O("RecursiveRendererBanner", recursiveBanner);
    ge1 rendererMap = rendererMapBuilder.e1();
    // The renderer map reaches bannerLoader only through this dx, built with 15.
    this.M0 = de1.b(new dx(rendererMap, 15));
    ci0 bannerLoader =
        new ci0(
            component.d,
            this.I,
            loaderProvider,
            this.H0,
            this.J0,
            component.D,
            this.M0,
            component.f,
            this.I0,
            this.D0);
    // Two-entry set: R with j00 5 and l with f_2.o 8. f_2.n wraps it with 29, the way k1 uses 28
    // and w1 uses 23.
    j00 earlyRequestEntry = new j00(this.R, 5);
    ke1 earlyConfigEntry = androidx.activity.f_2.o(this.l, CoreBindings.SHARED_DEPENDENCY, 8);
    of0 earlySetBuilder = ie1.a(2, 0);
    earlySetBuilder.L(earlyRequestEntry);
    earlySetBuilder.L(earlyConfigEntry);
    ke1 earlySetProvider = androidx.activity.f_2.n(earlySetBuilder.N(), 29);
    fe1 emptyFactory = fe1.b(null);
    od0 networkDependency = new od0(component.d);
    // networkFilter is shared by networkConfig and localAdapter. networkConfig in turn feeds both
    // networkLoader and networkSource.
    ff0 networkFilter = new ff0(component.Y);
    kc0 networkConfig =
        new kc0(
            component.d,
            CoreBindings.SHARED_DEPENDENCY,
            CoreBindings.NETWORK_PARAMETER,
            component.X,
            networkFilter,
            component.Z,
            ExtraBindings.NETWORK_OPTION,
            component.r,
            1);
    yd0 networkLoader = new yd0(networkDependency, networkConfig, component.r, component.d, component.e);
    bd0 networkState = new bd0(this.J);
    xc0 networkSource = new xc0(networkState, networkConfig);
    q90 networkAdapter =
        new q90(
            component.d,
            this.n,
            networkSource,
            CoreBindings.SHARED_DEPENDENCY,
            component.f,
            this.F,
            this.D0,
            1);
    // Unlike ge1, he1.a takes no count and finishes with f1. It holds the single key Network.
    w40 adapterMapBuilder = he1.a();
    adapterMapBuilder.O("Network", networkAdapter);
    he1 adapterMap = adapterMapBuilder.f1();
    j00 lateRequestEntry = new j00(this.R, 4);
    ke1 lateConfigEntry = androidx.activity.f_2.o(this.l, CoreBindings.SHARED_DEPENDENCY, 10);
    ke1 deviceInfo =
        de1.b(
            new m60(component.d, this.n, component.e, component.N, component.s, component.r, 1));
    // The only use of the info module.
    ke1 deviceInfoEntry = de1.b(new p00(infoModule, deviceInfo, 0));
    ke1 cookieEntry = androidx.activity.f_2.p(this.q, CoreBindings.SHARED_DEPENDENCY, this.s, 24);
    hb0 pageEntry = new hb0(this.u, 4);
    l40 contextEntry = new l40(contextModule, 14);
    c80 requestEntry = new c80(this.x, CoreBindings.SHARED_DEPENDENCY, 19);
    qd0 storageSource = new qd0(component.d, component.t);
    ke1 storageEntry = de1.b(new c80(storageSource, CoreBindings.SHARED_DEPENDENCY, 24));
    ke1 metricsEntry = de1.b(new nz(metricsModule, 0));
    // 7 L and 2 J, with pageEntry and contextEntry the two J entries. The set goes into
    // requestCollector, which adapterCollector and localCollector share.
    of0 lateSetBuilder = ie1.a(7, 2);
    lateSetBuilder.L(lateRequestEntry);
    lateSetBuilder.L(lateConfigEntry);
    lateSetBuilder.L(deviceInfoEntry);
    lateSetBuilder.L(cookieEntry);
    lateSetBuilder.J(pageEntry);
    lateSetBuilder.J(contextEntry);
    lateSetBuilder.L(requestEntry);
    lateSetBuilder.L(storageEntry);
    lateSetBuilder.L(metricsEntry);
    ie1 lateSet = lateSetBuilder.N();
    g30 requestCollector = new g30(lateSet);
    sd0 adapterCollector = new sd0(adapterMap, requestCollector);
    le0 localSource = new le0(component.d, component.f);
    ee0 localLoader = new ee0(localSource);
    ge0 localRenderer = new ge0(localLoader, this.I);
    ke0 localConfig = new ke0(component.d, component.f);
    // Second q90, built with different arguments and trailing 2 against networkAdapter's 1. It is
    // reached only through localAdapterSource.
    q90 localAdapter =
        new q90(
            component.d,
            component.a0,
            component.b0,
            ExtraBindings.NETWORK_OPTION,
            networkFilter,
            CoreBindings.SHARED_DEPENDENCY,
            CoreBindings.NETWORK_PARAMETER,
            2);
    ae0 localAdapterSource = new ae0(localConfig, localAdapter);
    he0 localCollector =
        new he0(
            requestCollector,
            localAdapterSource,
            this.I,
            this.n,
            component.e,
            component.r,
            this.D0,
            component.d);
    // Final composite of thirteen arguments. Most local objects above land here directly or
    // through bannerLoader, adapterCollector or localCollector.
    this.N0 = de1.b(
            new i00(
                requestFactory,
                this.n,
                this.I,
                setterRegistry,
                bannerLoader,
                earlySetProvider,
                emptyFactory,
                networkLoader,
                this.E0,
                adapterCollector,
                this.I0,
                localRenderer,
                localCollector));
    // The remaining finals are stored one by one rather than added to a set. The twenty l40
    // objects over the context module across the constructor use integers 0 through 19, once each.
    this.O0 = new hb0(this.u, 2);
    this.P0 = new l40(contextModule, 0);
    this.Q0 = new j00(this.R, 1);
    this.R0 = new hb0(this.u, 0);
    this.S0 = new l40(contextModule, 8);
    this.T0 = new z00(schedulerModule);
    this.U0 = new j00(this.R, 0);
    this.V0 = androidx.activity.f_2.o(this.l, CoreBindings.SHARED_DEPENDENCY, 5);
    this.W0 = new hb0(this.u, 6);
    this.X0 = new l40(contextModule, 4);
    this.Y0 = new j00(this.R, 2);
    this.Z0 = androidx.activity.f_2.o(this.l, CoreBindings.SHARED_DEPENDENCY, 7);
    this.a1 = new hb0(this.u, 7);
    this.b1 = new l40(contextModule, 7);
    this.c1 = new l40(contextModule, 13);
    this.d1 = new l40(contextModule, 18);
    this.e1 = new l40(contextModule, 16);
    this.f1 = de1.b(new j00(this.R, 3));
    this.g1 = androidx.activity.f_2.o(this.l, CoreBindings.SHARED_DEPENDENCY, 9);
    this.h1 = androidx.activity.f_2.p(this.q, CoreBindings.SHARED_DEPENDENCY, this.s, 26);
    this.i1 = androidx.activity.f_2.o(this.F0, CoreBindings.SHARED_DEPENDENCY, 29);
    this.j1 = new l40(contextModule, 12);
    hb0 extraPageEntry = new hb0(this.u, 5);
    l40 extraContextEntry = new l40(contextModule, 15);
    // Holds two J entries and no L entries, matching (0, 2).
    of0 extraSetBuilder = ie1.a(0, 2);
    extraSetBuilder.J(extraPageEntry);
    extraSetBuilder.J(extraContextEntry);
    this.k1 = androidx.activity.f_2.n(extraSetBuilder.N(), 28);
    this.l1 = new l40(contextModule, 2);
    this.m1 = new l40(contextModule, 19);
    this.n1 = new l40(contextModule, 6);
    this.o1 = new j60(deviceModule);
    this.p1 = new hb0(this.u, 3);
    this.q1 = new l40(contextModule, 9);
    this.r1 = new l40(contextModule, 1);
    this.s1 = new n40(contextModule);
    this.t1 = new l40(contextModule, 10);
    this.u1 = new c80(this.x, CoreBindings.SHARED_DEPENDENCY, 18);
    this.v1 = new l60(deviceModule);
    l40 finalContextEntry = new l40(contextModule, 11);
    // Holds a single J entry, matching (0, 1).
    of0 finalSetBuilder = ie1.a(0, 1);
    finalSetBuilder.J(finalContextEntry);
    this.w1 = androidx.activity.f_2.n(finalSetBuilder.N(), 23);
    this.x1 = new l40(contextModule, 17);
    this.y1 = new l40(contextModule, 3);
  }

  /**
   * Each call makes a new nw. d and e are the same for every call, while requestState and
   * requestConfig come from the caller.
   */
  @Override
  public final nw a(
      sp0 requestState,
      go0 requestConfig) {
    return new nw(d, e, requestState, requestConfig);
  }

}
