/*
 * Checks under Robolectric that the application starts Koin and that everything Koin defines can
 * be built. The first test finds every top-level Module or Array<Module> in the compiled classes
 * by reflection and requires each one to be loaded. It then resolves each root-scope definition,
 * with resolve supplying proxy parameters when a definition asks for them, and counts only
 * failures rooted in injection code. The second test scans the start path's source files for
 * inject and get calls, maps each simple name to a class through the file's imports or package,
 * and resolves it. setUp starts the stub server, and tearDown stops Koin and the server through
 * AppDriver.
 */
package com.alsavia

import com.alsavia.testing.AppDriver
import com.garvanor.AppNavicaClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.error.DefinitionParameterException
import org.koin.core.module.Module
import org.koin.core.error.NoParameterFoundException
import org.koin.core.parameter.DefinitionParameters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

/**
 * The start: Robolectric creates AppNavicaClient from the manifest, which starts Koin with every module; each
 * definition then resolves (its constructor's get() calls included), and so does each type that the start path
 * (the Application and the launcher's login) injects.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() {
        // startServer also sets the system properties that point the app's hosts at the stub
        // server.
        AppDriver.startServer()
    }

    @After
    fun tearDown() {
        // Koin may start only once per process, so it is stopped here before the next test's
        // application starts it again.
        AppDriver.stop()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theApplicationStartsKoinAndEveryDefinitionResolves() {
        assertTrue(RuntimeEnvironment.getApplication() is AppNavicaClient)
        // Every module that the built app declares (each file's top-level Module or Array<Module>).
        val modules = File("target/classes").walk()
            .filter { it.name.endsWith("Kt.class") && "$" !in it.name }
            .map { Class.forName(it.relativeTo(File("target/classes")).path.removeSuffix(".class").replace('/', '.')) }
            .flatMap { it.declaredMethods.asSequence() }
            .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.parameterCount == 0 }
            .mapNotNull { method ->
                when (method.returnType) {
                    // Kotlin puts a file's top-level members in a class named after the file with
                    // a Kt suffix, and a top-level val becomes a static no-argument getter; that
                    // is why only static zero-parameter methods are kept, and why the call needs
                    // no receiver.
                    Module::class.java -> listOf(method.invoke(null) as Module)
                    // A getter typed Array<Module> contributes each element, and flatten merges
                    // both shapes into one list; any other return type maps to null and is
                    // dropped.
                    Array<Module>::class.java -> (method.invoke(null) as Array<Module>).toList()
                    else -> null
                }
            }.flatten().toList()
        // Without these floors an empty scan would pass every later check.
        assertTrue(modules.size > 40)
        // GlobalContext holds the Koin instance that the application's start set up.
        val koin = GlobalContext.get()
        // Only definitions of the root scope are checked; definitions in other scopes are not in
        // this set.
        val definitions = rootDefinitions(koin)
        assertTrue(definitions.size > 300)
        // Module.isLoaded is Koin's internal; startKoin sets it on each module it loads.
        val isLoaded = Module::class.java.getMethod("isLoaded")
        // Lists the modules that the scan found and startKoin did not load, so a failure names
        // them.
        assertEquals(listOf<Module>(), modules.filterNot { isLoaded.invoke(it) as Boolean })

        // Each definition resolves in turn; a failure is kept only when its root cause is Koin's
        // own or its first app frame is in the di package or a class named like a module.
        val failures = definitions.mapNotNull { definition ->
            try {
                resolve(koin, definition)
                null
            } catch (e: Throwable) {
                // A fault of the injection: Koin's own error (no definition, no parameter), or one thrown in a module.
                // Anything else comes from the built object's own code needing what only a login loads (reference
                // values), as the preferences' default sort does.
                val cause = rootCause(e)
                // The first frame under com. marks where the failure arose in app code; when there
                // is none, only a Koin exception counts.
                val at = cause.stackTrace.firstOrNull { it.className.startsWith("com.") }
                val inInjection = cause.javaClass.name.startsWith("org.koin.") ||
                    at != null && (at.className.startsWith("com.alsavia.di.") || "Module" in at.className)
                if (inInjection) "${definition.primaryType.java.name}: $cause at $at" else null
            }
        }
        // Sorting and joining into one string shows every failure at once, in a stable order.
        assertEquals("", failures.sorted().joinToString("\n"))
    }

    /** The Application and the launcher's login: each type they inject (found in their source) resolves. */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun eachTypeTheStartPathInjectsResolves() {
        val koin = GlobalContext.get()
        // The sources are read through paths relative to the working directory, which must be the
        // project's module root.
        val files = listOf("com/alsavia/BaseDefaultApp.kt", "com/alsavia/DefaultApp.java", "com/alsavia/ui/login/ProspectsLogin.java")
        val injected = files.flatMap { path ->
            val source = File("src/main/java", path).readText()
            // Maps each imported simple name to its full name, e.g. import a.b.Foo gives Foo to
            // a.b.Foo; the optional semicolon covers the Java file.
            val imports = Regex("""^import (?:static )?([\w.]+)\.(\w+);?$""", RegexOption.MULTILINE).findAll(source)
                .associate { it.groupValues[2] to it.groupValues[1] + "." + it.groupValues[2] }
            // A name with no import is taken to be in the file's own package.
            val pkg = Regex("""^package ([\w.]+)""", RegexOption.MULTILINE).find(source)!!.groupValues[1]
            // Matches inject(Foo.class), inject<Foo>(Foo::class.java) and get<Foo>(); only one of
            // the two groups is filled, so the first non-empty one is the simple name.
            Regex("""\binject(?:<\w+>)?\((\w+)(?:\.class|::class\.java)\)|\bget<(\w+)>\(\)""").findAll(source)
                .map { match -> match.groupValues.drop(1).first { it.isNotEmpty() } }
                .map { imports[it] ?: "$pkg.$it" }
                .toList()
        }.toSet()
        // A floor so that sources whose calls no longer match the patterns cannot pass with
        // nothing checked.
        assertTrue(injected.size > 30)

        val failures = injected.mapNotNull { name ->
            try {
                // Each type resolves with no qualifier and no parameters.
                koin.get<Any>(Class.forName(name).kotlin as KClass<Any>, null, null)
                null
            } catch (e: Throwable) {
                "$name: ${rootCause(e)}"
            }
        }
        assertEquals("", failures.sorted().joinToString("\n"))
    }

    /**
     * Reads Koin's internal scope structures, which need the KoinInternal opt-in.
     */
    @OptIn(KoinInternal::class)
    private fun rootDefinitions(koin: Koin): Set<BeanDefinition<*>> =
        koin.scopeRegistry.rootScope._scopeDefinition.definitions

    /**
     * Gets the definition's instance. One that takes parameters (a listener, a fragment) gets stand-in
     * listeners: proxies of each interface its parameters are cast to, found from the failed casts.
     */
    @Suppress("UNCHECKED_CAST")
    private fun resolve(koin: Koin, definition: BeanDefinition<*>): Any? {
        // Interfaces learned so far from failed casts; every proxy parameter implements all of
        // them.
        val interfaces = mutableListOf<Class<*>>()
        // Number of parameters offered, grown from zero while the definition asks for more, up to
        // four.
        var count = 0
        while (true) {
            val params = List(count) {
                // Each proxy answers equals and hashCode by identity and toString with a label;
                // any other call returns null.
                Proxy.newProxyInstance(javaClass.classLoader, interfaces.toTypedArray()) { proxy, method, args ->
                    when (method.name) {
                        "equals" -> proxy === args?.get(0)
                        "hashCode" -> System.identityHashCode(proxy)
                        "toString" -> "listener"
                        else -> null
                    }
                }
            }
            try {
                // The lambda gives Koin a fresh mutable list on each attempt.
                return koin.get(definition.primaryType as KClass<Any>, definition.qualifier) {
                    DefinitionParameters(params.toMutableList())
                }
            } catch (e: Throwable) {
                // Each failure changes one thing and the loop retries: e.g. a definition taking
                // one listener first fails at count 0 for lack of a parameter, then fails a cast
                // of the bare proxy, and then resolves once the proxy implements that interface.
                val cause = rootCause(e)
                // Takes the class name after "cannot be cast to" or "for type '", e.g. a message
                // ending cannot be cast to class a.b.Listener gives a.b.Listener.
                val castTo = cause.message?.let {
                    Regex("""(?:cannot be cast to (?:class )?|for type ')([\w.$]+)""").find(it)?.groupValues?.get(1)
                }
                when {
                    (cause is NoParameterFoundException || cause is DefinitionParameterException && count == 0) && count < 4 -> count++
                    castTo != null && count > 0 && interfaces.none { it.name == castTo } -> {
                        val type = Class.forName(castTo)
                        // A proxy can only implement interfaces, so a cast to a class rethrows the
                        // original failure.
                        if (!type.isInterface) throw e
                        interfaces += type
                    }
                    else -> throw e
                }
            }
        }
    }

    /**
     * Follows cause links to the innermost throwable, stopping at a cause that refers to itself.
     */
    private fun rootCause(e: Throwable): Throwable {
        var cause = e
        while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
        return cause
    }
}
