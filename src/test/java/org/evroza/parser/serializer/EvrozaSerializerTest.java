/*
 * Tests the Evroza serializer against the parser: text is parsed into a fresh resource of a
 * per-test resource set, serialized, and checked either as identical text or as text that parses
 * back to an equal model. Other tests build models by hand through the EMF factory, using small
 * builders that nest blocks, lambdas, operations and variable uses. Hand-built models are expected
 * either to serialize into parseable text or to throw a RuntimeException when a required value is
 * missing or a reference cannot be written by name. All resources share one resource set, so a
 * module parsed earlier in a test can be imported by later text.
 */
package org.evroza.parser.serializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import com.google.inject.Injector;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.common.types.JvmDeclaredType;
import org.eclipse.xtext.common.types.access.IJvmTypeProvider;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.serializer.sequencer.ISemanticSequencer;
import org.evroza.parser.EvrozaStandaloneSetup;
import org.evroza.parser.evroza.Assignment;
import org.evroza.parser.evroza.Block;
import org.evroza.parser.evroza.Declaration;
import org.evroza.parser.evroza.DoubleVal;
import org.evroza.parser.evroza.EvrozaFactory;
import org.evroza.parser.evroza.EvrozaImport;
import org.evroza.parser.evroza.EvrozaModule;
import org.evroza.parser.evroza.Expression;
import org.evroza.parser.evroza.FunctionDef;
import org.evroza.parser.evroza.IfWithoutElse;
import org.evroza.parser.evroza.InvocationArguments;
import org.evroza.parser.evroza.JavaImport;
import org.evroza.parser.evroza.LongLambda;
import org.evroza.parser.evroza.Statement;
import org.evroza.parser.evroza.VarDef;
import org.evroza.parser.evroza.VarUse;
import org.junit.jupiter.api.Test;

/**
 * Runs the library the way its users do: text is parsed in a resource set from the
 * standalone setup and written back through the serializer.
 */
class EvrozaSerializerTest {

	/**
	 * Shared by every test, so the EMF registration done by the standalone setup runs once for the
	 * class.
	 */
	private static final Injector injector = new EvrozaStandaloneSetup().createInjectorAndDoEMFRegistration();

	/**
	 * JUnit Jupiter makes a new instance per test method by default, so each test starts with an
	 * empty resource set and resource names from test0.
	 */
	private final XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);

	private final ISerializer serializer = injector.getInstance(ISerializer.class);

	private final EvrozaFactory factory = EvrozaFactory.eINSTANCE;

	@Test
	void writesModulesImportsAndFunctions() throws IOException {
		// Confirms the injector binds the project's own sequencer, so the round trips below
		// exercise it.
		assertInstanceOf(EvrozaSemanticSequencer.class, injector.getInstance(ISemanticSequencer.class));
		// Parsed first so that "import demo:lib" in the next text resolves; parse fails the test
		// on any unresolved reference.
		parse("module demo:lib\ndef one() { 1 }\n");
		// The exact-text comparison includes blank lines, tabs and one-line bodies, which must
		// come back from the node model unchanged.
		assertRoundTrip("module demo:main\n"
				+ "import java.lang.Math.*\n"
				+ "import demo:lib\n\n"
				+ "def add(a, b) {\n\ta + b\n}\n"
				+ "def area(r) { PI * r ^ 2 }\n\n"
				+ "add(one(), area(2))\n");
	}

	@Test
	void writesStatementsAndExpressions() throws IOException {
		// One expression mixes unary minus and not with every binary operator, so the copy without
		// a node model must be written in a form that parses back into the same tree.
		assertRoundTrip("def f(x, y) { x }\n"
				+ "let a = 1.5;\n"
				+ "let b = [a, \"text\", true, false];\n"
				+ "a = -a ^ 2 * 3 / 4 % 5 + 6 - 7;\n"
				+ "if (a < 1 || a <= 2 && a > 3 == a >= 4 != !false) {\n\tb.get(0).size()\n};\n"
				+ "f(a, [])\n");
	}

	@Test
	void writesLambdas() throws IOException {
		// Covers braced lambdas with named parameters and with implicit "it", plus arrow lambdas
		// taking one, two or no parameters.
		assertRoundTrip("let long = { x, y -> x + y };\n"
				+ "let short = { it * 2 };\n"
				+ "let oldShort = z -> { z };\n"
				+ "let oldLong = (p, q) -> { p - q };\n"
				+ "let none = () -> { 0 };\n"
				+ "oldLong.apply(long, short)\n");
	}

	@Test
	void writesFieldCalculusConstructs() throws IOException {
		assertRoundTrip("let d = rep (x <- 0) { x + 1 } yield { x * 2 };\n"
				+ "let s = share (mine, field <- 0) { minHood(field) };\n"
				+ "let n = nbr(self.getId());\n"
				+ "let c = if (d > 1) { env } else { 0 };\n"
				+ "let m = mux (true) { 1 } else { 2 };\n"
				+ "let a = alignedMap(n, { k, v -> true }, { k, v -> v }, 0);\n"
				+ "let e = eval(\"1\");\n"
				+ "hood({ l, r -> l + r }, 0, nbr(1)) + sumHood(n)\n");
	}

	@Test
	void reportsMissingRequiredValues() {
		// The declaration has a name but no right side, and the error message must name the
		// feature "right".
		Declaration let = factory.createDeclaration();
		let.setName(variable("x"));
		assertMissing("right", let);
		IfWithoutElse ifWithoutElse = factory.createIfWithoutElse();
		// Name features hold keyword text, so hand-built models must supply the keyword, as at
		// 180, 184, 198 and 257.
		ifWithoutElse.setName("if");
		ifWithoutElse.setThen(block(lambda("x")));
		assertMissing("cond", ifWithoutElse);
	}

	@Test
	void writesModelBuiltInCodeByName() throws IOException {
		EvrozaModule lib = (EvrozaModule) parse("module lib\ndef twice(x) { x * 2 }\n");
		// A real JVM type from the resource set's type provider, so PI below is a JVM feature
		// rather than an Evroza definition.
		JvmDeclaredType math = (JvmDeclaredType) injector.getInstance(IJvmTypeProvider.Factory.class)
				.findOrCreateTypeProvider(resourceSet).findTypeByName("java.lang.Math");
		JavaImport javaImport = factory.createJavaImport();
		javaImport.setName("import");
		javaImport.setImportedType(math);
		javaImport.setWildcard(true);
		EvrozaImport evrozaImport = factory.createEvrozaImport();
		evrozaImport.setName("import");
		evrozaImport.setModule(lib);
		FunctionDef scale = factory.createFunctionDef();
		scale.setName("scale");
		scale.setArgs(factory.createVarDefList());
		scale.getArgs().getArgs().add(variable("v"));
		scale.setBody(block(operation(use(scale.getArgs().getArgs().get(0)), "*", use(math.findAllFeaturesByName("PI").iterator().next()))));
		Declaration let = factory.createDeclaration();
		let.setName(variable("a"));
		DoubleVal one = factory.createDoubleVal();
		one.setVal(1);
		let.setRight(one);
		Assignment assignment = factory.createAssignment();
		// The assignment targets the VarDef of the declaration above it in the same block.
		assignment.setRefVar(let.getName());
		assignment.setName("=");
		InvocationArguments arguments = factory.createInvocationArguments();
		arguments.setArgs(factory.createExpressionList());
		arguments.getArgs().getArgs().add(use(let.getName()));
		// An operation with no name and invocation arguments on the right is a call, here lib's
		// "twice" applied to a.
		assignment.setRight(operation(use(lib.getDefinitions().get(0)), null, arguments));
		LongLambda first = lambda("x");
		LongLambda second = lambda("x");
		// Two sibling lambdas both declare x; the second's body uses its own x plus the outer a,
		// which stay reachable by name.
		second.setBody(block(operation(use(second.getArgs().getArgs().get(0)), "+", use(let.getName()))));
		EvrozaModule module = program(let, assignment, first, second);
		module.setName("app");
		module.setImports(factory.createImportSection());
		module.getImports().getImportDeclarations().addAll(List.of(javaImport, evrozaImport));
		module.getDefinitions().add(scale);
		String text = serializer.serialize(module);
		// Compared as models, since generated text need not match any hand-written layout.
		assertTrue(EcoreUtil.equals(module, parse(text)), text);
	}

	@Test
	void refusesToWriteVariablesOutOfReach() {
		LongLambda outer = lambda("x");
		LongLambda inner = lambda("x");
		// The inner x hides the outer x, so the outer parameter has no name that reaches it from
		// the inner body.
		inner.setBody(block(use(outer.getArgs().getArgs().get(0))));
		outer.setBody(block(inner));
		assertThrows(RuntimeException.class, () -> serializer.serialize(program(outer)));
		LongLambda first = lambda("y");
		LongLambda second = lambda("z");
		// y belongs to a sibling lambda and is out of scope inside the second lambda.
		second.setBody(block(use(first.getArgs().getArgs().get(0))));
		assertThrows(RuntimeException.class, () -> serializer.serialize(program(first, second)));
		Declaration let = factory.createDeclaration();
		let.setName(variable("w"));
		// The initializer refers to the variable it declares, which this test expects to count as
		// out of reach.
		let.setRight(use(let.getName()));
		assertThrows(RuntimeException.class, () -> serializer.serialize(program(let)));
	}

	private void assertMissing(String feature, Statement statement) {
		RuntimeException error = assertThrows(RuntimeException.class, () -> serializer.serialize(program(statement)));
		assertTrue(error.getMessage().contains(feature), error.getMessage());
	}

	/**
	 * Puts the module in a new resource of the test's resource set, the same place a parsed model
	 * would be.
	 */
	private EvrozaModule program(Statement... statements) {
		EvrozaModule module = factory.createEvrozaModule();
		module.setProgram(block(statements));
		newResource().getContents().add(module);
		return module;
	}

	private Block block(Statement... statements) {
		Block block = factory.createBlock();
		block.getStatements().addAll(List.of(statements));
		return block;
	}

	/**
	 * Builds { name -> name }.
	 */
	private LongLambda lambda(String name) {
		LongLambda lambda = factory.createLongLambda();
		lambda.setArgs(factory.createVarDefList());
		lambda.getArgs().getArgs().add(variable(name));
		lambda.setName("->");
		lambda.setBody(block(use(lambda.getArgs().getArgs().get(0))));
		return lambda;
	}

	/**
	 * The name is the operator text; a null name with invocation arguments as the right side makes
	 * a call, as at 202.
	 */
	private Expression operation(Expression left, String name, EObject right) {
		Expression operation = factory.createExpression();
		operation.setLeft(left);
		operation.setName(name);
		operation.setRight(right);
		return operation;
	}

	/**
	 * Takes any EObject so the target can be a VarDef, a FunctionDef or a JVM feature.
	 */
	private VarUse use(EObject target) {
		VarUse use = factory.createVarUse();
		use.setReference(target);
		return use;
	}

	private VarDef variable(String name) {
		VarDef variable = factory.createVarDef();
		variable.setName(name);
		return variable;
	}

	/**
	 * Checks that the parsed text is written back unchanged, and that a copy without a node model is
	 * written as text that parses back to an equal model.
	 */
	private void assertRoundTrip(String text) throws IOException {
		EObject model = parse(text);
		// The parsed model still has its node model, so the serializer is expected to reproduce
		// the input exactly.
		assertEquals(text, serializer.serialize(model));
		Resource copy = newResource();
		// EcoreUtil.copy carries no node model, so this text is generated from the semantic model
		// alone.
		copy.getContents().add(EcoreUtil.copy(model));
		String written = serializer.serialize(copy.getContents().get(0));
		assertTrue(EcoreUtil.equals(model, parse(written)), written);
	}

	private EObject parse(String text) throws IOException {
		Resource resource = newResource();
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), Collections.emptyMap());
		// Resolves every proxy so that broken cross references show up in getErrors before the
		// assertion.
		EcoreUtil.resolveAll(resource);
		assertEquals(Collections.emptyList(), resource.getErrors(), text);
		return resource.getContents().get(0);
	}

	private Resource newResource() {
		// Names count existing resources, so each is unique: after one parse and one copy, the
		// next resource is test2.evroza.
		return resourceSet.createResource(URI.createURI("test" + resourceSet.getResources().size() + ".evroza"));
	}
}
