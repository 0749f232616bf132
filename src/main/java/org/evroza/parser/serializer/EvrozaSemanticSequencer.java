/*
 * Turns an Evroza model tree back into the token sequence its grammar expects, as the serializer
 * step of an Xtext language. The sequence entry point picks a handler from the object's EPackage
 * and classifier ID and, for some JVM type classes, also from the parser rule or assigned action
 * in the serialization context. Handlers for rules with a fixed shape first report any feature the
 * transient-value service marks as missing, then pass each feature value to a SequenceFeeder in
 * rule order and call finish. The other handlers hand the object to the generic sequencer.
 * Contained child objects given to the feeder come back through this same dispatch, so a call on
 * the root reaches the whole tree.
 */
package org.evroza.parser.serializer;

import com.google.inject.Inject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.Action;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.common.types.JvmGenericArrayTypeReference;
import org.eclipse.xtext.common.types.JvmInnerTypeReference;
import org.eclipse.xtext.common.types.JvmLowerBound;
import org.eclipse.xtext.common.types.JvmParameterizedTypeReference;
import org.eclipse.xtext.common.types.JvmTypeParameter;
import org.eclipse.xtext.common.types.JvmUpperBound;
import org.eclipse.xtext.common.types.JvmWildcardTypeReference;
import org.eclipse.xtext.common.types.TypesPackage;
import org.eclipse.xtext.serializer.ISerializationContext;
import org.eclipse.xtext.serializer.acceptor.SequenceFeeder;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService.ValueTransient;
import org.eclipse.xtext.xbase.serializer.XtypeSemanticSequencer;
import org.eclipse.xtext.xtype.XFunctionTypeRef;
import org.eclipse.xtext.xtype.XImportDeclaration;
import org.eclipse.xtext.xtype.XImportSection;
import org.eclipse.xtext.xtype.XtypePackage;
import org.evroza.parser.evroza.AlignedMap;
import org.evroza.parser.evroza.Assignment;
import org.evroza.parser.evroza.Block;
import org.evroza.parser.evroza.BooleanVal;
import org.evroza.parser.evroza.BuiltinHoodOp;
import org.evroza.parser.evroza.Declaration;
import org.evroza.parser.evroza.DoubleVal;
import org.evroza.parser.evroza.Env;
import org.evroza.parser.evroza.Eval;
import org.evroza.parser.evroza.Expression;
import org.evroza.parser.evroza.ExpressionList;
import org.evroza.parser.evroza.FunctionDef;
import org.evroza.parser.evroza.GenericHood;
import org.evroza.parser.evroza.If;
import org.evroza.parser.evroza.IfWithoutElse;
import org.evroza.parser.evroza.ImportSection;
import org.evroza.parser.evroza.InvocationArguments;
import org.evroza.parser.evroza.It;
import org.evroza.parser.evroza.JavaImport;
import org.evroza.parser.evroza.LongLambda;
import org.evroza.parser.evroza.MethodCall;
import org.evroza.parser.evroza.Mux;
import org.evroza.parser.evroza.NBR;
import org.evroza.parser.evroza.OldLongLambda;
import org.evroza.parser.evroza.OldShortLambda;
import org.evroza.parser.evroza.EvrozaImport;
import org.evroza.parser.evroza.EvrozaModule;
import org.evroza.parser.evroza.EvrozaPackage;
import org.evroza.parser.evroza.Rep;
import org.evroza.parser.evroza.RepInitialize;
import org.evroza.parser.evroza.Self;
import org.evroza.parser.evroza.Share;
import org.evroza.parser.evroza.ShareInitialize;
import org.evroza.parser.evroza.ShortLambda;
import org.evroza.parser.evroza.StringVal;
import org.evroza.parser.evroza.TupleVal;
import org.evroza.parser.evroza.VarDef;
import org.evroza.parser.evroza.VarDefList;
import org.evroza.parser.evroza.VarUse;
import org.evroza.parser.evroza.Yield;
import org.evroza.parser.services.EvrozaGrammarAccess;

/**
 * Writes Evroza model objects back out as token sequences for the grammar. Objects from the
 * Evroza, JVM types and Xtype packages are dispatched by class. Each Evroza type either feeds
 * its features in a fixed grammar order or defers to the generic sequencer, and anything unknown
 * is reported as an invalid context.
 */
@SuppressWarnings("all")
public class EvrozaSemanticSequencer extends XtypeSemanticSequencer {

	/**
	 * Injected by Guice. The rule and action tests in sequence compare by identity (==) against
	 * objects taken from this instance, and every feeder call names its grammar elements through
	 * it, so it must describe the same grammar the serialization context was built from.
	 */
	@Inject
	private EvrozaGrammarAccess grammarAccess;
	
	/**
	 * Dispatches to the sequencer matching the object's package, classifier and grammar context.
	 */
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		// The package decides which switch runs. An object from any other package skips all three
		// branches and goes straight to the diagnostic at the end.
		EPackage epackage = semanticObject.eClass().getEPackage();
		// Rule and action are read once here but consulted only in the JVM type branches; every
		// Evroza class is dispatched by classifier alone, whatever the context.
		ParserRule rule = context.getParserRule();
		// Only the parameterized-type case below tests the assigned action, and it tests it before
		// any rule.
		Action action = context.getAssignedAction();
		// Classifier IDs are unique only within one package, so the package test must come first.
		// The same number means a different class in each branch: 0 is EvrozaModule here but
		// XFunctionTypeRef in the Xtype branch, and 12 and 18 name other classes again in the
		// types branch.
		if (epackage == EvrozaPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Each matched case casts to the concrete interface and returns at once. A classifier
			// with no case leaves the switch, and because the other package branches are skipped
			// by else, control reaches the error report.
			case EvrozaPackage.ALIGNED_MAP:
				sequence_AlignedMap(context, (AlignedMap) semanticObject); 
				return; 
			case EvrozaPackage.ASSIGNMENT:
				sequence_Assignment(context, (Assignment) semanticObject); 
				return; 
			case EvrozaPackage.BLOCK:
				sequence_Block(context, (Block) semanticObject); 
				return; 
			case EvrozaPackage.BOOLEAN_VAL:
				sequence_BooleanVal(context, (BooleanVal) semanticObject); 
				return; 
			case EvrozaPackage.BUILTIN_HOOD_OP:
				sequence_BuiltinHoodOp(context, (BuiltinHoodOp) semanticObject); 
				return; 
			case EvrozaPackage.DECLARATION:
				sequence_Declaration(context, (Declaration) semanticObject); 
				return; 
			case EvrozaPackage.DOUBLE_VAL:
				sequence_DoubleVal(context, (DoubleVal) semanticObject); 
				return; 
			case EvrozaPackage.ENV:
				sequence_Env(context, (Env) semanticObject); 
				return; 
			case EvrozaPackage.EVAL:
				sequence_Eval(context, (Eval) semanticObject); 
				return; 
			case EvrozaPackage.EXPRESSION:
				// One Expression class stands for all the operator rules named in the method, so
				// this one case receives it whatever operator rule produced it.
				sequence_Addition_Equality_LogicalAnd_LogicalOr_Multiplication_Postfix_Power_Prefix_Relational(context, (Expression) semanticObject); 
				return; 
			case EvrozaPackage.EXPRESSION_LIST:
				sequence_ExpressionList(context, (ExpressionList) semanticObject); 
				return; 
			case EvrozaPackage.FUNCTION_DEF:
				sequence_FunctionDef(context, (FunctionDef) semanticObject); 
				return; 
			case EvrozaPackage.GENERIC_HOOD:
				sequence_GenericHood(context, (GenericHood) semanticObject); 
				return; 
			case EvrozaPackage.IF:
				sequence_If(context, (If) semanticObject); 
				return; 
			case EvrozaPackage.IF_WITHOUT_ELSE:
				sequence_IfWithoutElse(context, (IfWithoutElse) semanticObject); 
				return; 
			case EvrozaPackage.IMPORT_SECTION:
				sequence_ImportSection(context, (ImportSection) semanticObject); 
				return; 
			case EvrozaPackage.INVOCATION_ARGUMENTS:
				sequence_InvocationArguments(context, (InvocationArguments) semanticObject); 
				return; 
			case EvrozaPackage.IT:
				sequence_It(context, (It) semanticObject); 
				return; 
			case EvrozaPackage.JAVA_IMPORT:
				sequence_JavaImport(context, (JavaImport) semanticObject); 
				return; 
			case EvrozaPackage.LONG_LAMBDA:
				sequence_LongLambda(context, (LongLambda) semanticObject); 
				return; 
			case EvrozaPackage.METHOD_CALL:
				sequence_MethodCall(context, (MethodCall) semanticObject); 
				return; 
			case EvrozaPackage.MUX:
				sequence_Mux(context, (Mux) semanticObject); 
				return; 
			case EvrozaPackage.NBR:
				sequence_NBR(context, (NBR) semanticObject); 
				return; 
			case EvrozaPackage.OLD_LONG_LAMBDA:
				sequence_OldLongLambda(context, (OldLongLambda) semanticObject); 
				return; 
			case EvrozaPackage.OLD_SHORT_LAMBDA:
				sequence_OldShortLambda(context, (OldShortLambda) semanticObject); 
				return; 
			case EvrozaPackage.EVROZA_IMPORT:
				sequence_EvrozaImport(context, (EvrozaImport) semanticObject); 
				return; 
			case EvrozaPackage.EVROZA_MODULE:
				sequence_EvrozaModule(context, (EvrozaModule) semanticObject); 
				return; 
			case EvrozaPackage.REP:
				sequence_Rep(context, (Rep) semanticObject); 
				return; 
			case EvrozaPackage.REP_INITIALIZE:
				sequence_RepInitialize(context, (RepInitialize) semanticObject); 
				return; 
			case EvrozaPackage.SELF:
				sequence_Self(context, (Self) semanticObject); 
				return; 
			case EvrozaPackage.SHARE:
				sequence_Share(context, (Share) semanticObject); 
				return; 
			case EvrozaPackage.SHARE_INITIALIZE:
				sequence_ShareInitialize(context, (ShareInitialize) semanticObject); 
				return; 
			case EvrozaPackage.SHORT_LAMBDA:
				sequence_ShortLambda(context, (ShortLambda) semanticObject); 
				return; 
			case EvrozaPackage.STRING_VAL:
				sequence_StringVal(context, (StringVal) semanticObject); 
				return; 
			case EvrozaPackage.TUPLE_VAL:
				sequence_TupleVal(context, (TupleVal) semanticObject); 
				return; 
			case EvrozaPackage.VAR_DEF:
				sequence_VarDef(context, (VarDef) semanticObject); 
				return; 
			case EvrozaPackage.VAR_DEF_LIST:
				sequence_VarDefList(context, (VarDefList) semanticObject); 
				return; 
			case EvrozaPackage.VAR_USE:
				sequence_VarUse(context, (VarUse) semanticObject); 
				return; 
			case EvrozaPackage.YIELD:
				sequence_Yield(context, (Yield) semanticObject); 
				return; 
			}
		else if (epackage == TypesPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Array type references go to the inherited JvmTypeReference sequencer; inner type
			// references use an inherited overload that takes JvmInnerTypeReference.
			case TypesPackage.JVM_GENERIC_ARRAY_TYPE_REFERENCE:
				sequence_JvmTypeReference(context, (JvmGenericArrayTypeReference) semanticObject); 
				return; 
			case TypesPackage.JVM_INNER_TYPE_REFERENCE:
				sequence_JvmParameterizedTypeReference(context, (JvmInnerTypeReference) semanticObject); 
				return; 
			case TypesPackage.JVM_LOWER_BOUND:
				// Bounds depend on the rule: the Anded and plain forms have separate sequencers.
				// Any other rule breaks out of the switch and lands on the invalid-context
				// diagnostic instead of picking a form.
				if (rule == grammarAccess.getJvmLowerBoundAndedRule()) {
					sequence_JvmLowerBoundAnded(context, (JvmLowerBound) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getJvmLowerBoundRule()) {
					sequence_JvmLowerBound(context, (JvmLowerBound) semanticObject); 
					return; 
				}
				else break;
			case TypesPackage.JVM_PARAMETERIZED_TYPE_REFERENCE:
				// The action test runs before the rule tests, so a context carrying the inner-type
				// outer action takes this form even when its rule would also match a later branch.
				if (action == grammarAccess.getJvmParameterizedTypeReferenceAccess().getJvmInnerTypeReferenceOuterAction_1_4_0_0_0()) {
					sequence_JvmParameterizedTypeReference_JvmInnerTypeReference_1_4_0_0_0(context, (JvmParameterizedTypeReference) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getJvmTypeReferenceRule()
						|| action == grammarAccess.getJvmTypeReferenceAccess().getJvmGenericArrayTypeReferenceComponentTypeAction_0_1_0_0()) {
					// This branch and the next call the same sequencer; they differ only in which
					// rule or action admitted the context. A context matching none of the three
					// breaks to the diagnostic.
					sequence_JvmParameterizedTypeReference(context, (JvmParameterizedTypeReference) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getJvmParameterizedTypeReferenceRule()
						|| rule == grammarAccess.getJvmArgumentTypeReferenceRule()) {
					sequence_JvmParameterizedTypeReference(context, (JvmParameterizedTypeReference) semanticObject); 
					return; 
				}
				else break;
			// Type parameters need no context test and go straight to the inherited sequencer.
			case TypesPackage.JVM_TYPE_PARAMETER:
				sequence_JvmTypeParameter(context, (JvmTypeParameter) semanticObject); 
				return; 
			case TypesPackage.JVM_UPPER_BOUND:
				if (rule == grammarAccess.getJvmUpperBoundAndedRule()) {
					sequence_JvmUpperBoundAnded(context, (JvmUpperBound) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getJvmUpperBoundRule()) {
					sequence_JvmUpperBound(context, (JvmUpperBound) semanticObject); 
					return; 
				}
				else break;
			// Wildcards, like type parameters, are dispatched by classifier alone.
			case TypesPackage.JVM_WILDCARD_TYPE_REFERENCE:
				sequence_JvmWildcardTypeReference(context, (JvmWildcardTypeReference) semanticObject); 
				return; 
			}
		else if (epackage == XtypePackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Xtype function types, import declarations and import sections need no context test
			// and go straight to the inherited sequencers.
			case XtypePackage.XFUNCTION_TYPE_REF:
				sequence_XFunctionTypeRef(context, (XFunctionTypeRef) semanticObject); 
				return; 
			case XtypePackage.XIMPORT_DECLARATION:
				sequence_XImportDeclaration(context, (XImportDeclaration) semanticObject); 
				return; 
			case XtypePackage.XIMPORT_SECTION:
				sequence_XImportSection(context, (XImportSection) semanticObject); 
				return; 
			}
		// Reached on any unmatched package, classifier or context. With no error acceptor set the
		// object is passed over without a report, and nothing is emitted for it by this method.
		if (errorAcceptor != null)
			errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	protected void sequence_Addition_Equality_LogicalAnd_LogicalOr_Multiplication_Postfix_Power_Prefix_Relational(ISerializationContext context, Expression semanticObject) {
		// Leaves ordering to the generic sequencer, which searches the grammar constraints for a
		// token path that fits the features actually set; one class covers several operator rules,
		// so no single fixed feed order applies.
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_AlignedMap(ISerializationContext context, AlignedMap semanticObject) {
		// The missing-value checks run only when an error acceptor is set. A diagnostic does not
		// stop the method: with, say, COND and OP both transient, two diagnostics are accepted and
		// the feeder is still built and fed all five values.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.ALIGNED_MAP__ARG) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.ALIGNED_MAP__ARG));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.ALIGNED_MAP__COND) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.ALIGNED_MAP__COND));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.ALIGNED_MAP__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.ALIGNED_MAP__OP));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.ALIGNED_MAP__DEFAULT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.ALIGNED_MAP__DEFAULT));
		}
		// The feeder is bound to this object and context. Values are accepted in the order their
		// elements appear in the rule, and finish comes last; reordering these calls would no
		// longer match the grammar.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The name feature is fed to a keyword element, so the stored name is what gets written
		// for that keyword.
		feeder.accept(grammarAccess.getAlignedMapAccess().getNameAlignedMapKeyword_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getAlignedMapAccess().getArgExpressionParserRuleCall_2_0(), semanticObject.getArg());
		feeder.accept(grammarAccess.getAlignedMapAccess().getCondExpressionParserRuleCall_4_0(), semanticObject.getCond());
		feeder.accept(grammarAccess.getAlignedMapAccess().getOpExpressionParserRuleCall_6_0(), semanticObject.getOp());
		// Default is the fifth and last value; all five are required by the checks above.
		feeder.accept(grammarAccess.getAlignedMapAccess().getDefaultExpressionParserRuleCall_8_0(), semanticObject.getDefault());
		feeder.finish();
	}
	
	
	/**
	 * Writes a reassignment: a reference to an existing VarDef, then the name, then the right-hand
	 * Expression.
	 */
	protected void sequence_Assignment(ISerializationContext context, Assignment semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.ASSIGNMENT__REF_VAR) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.ASSIGNMENT__REF_VAR));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.ASSIGNMENT__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.ASSIGNMENT__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.ASSIGNMENT__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.ASSIGNMENT__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The reference is read with eGet(..., false), which returns it without resolving an EMF
		// proxy, so serializing does not trigger resolution; the feeder writes it through the ID
		// terminal named by the grammar element.
		feeder.accept(grammarAccess.getAssignmentAccess().getRefVarVarDefIDTerminalRuleCall_0_0_1(), semanticObject.eGet(EvrozaPackage.Literals.ASSIGNMENT__REF_VAR, false));
		feeder.accept(grammarAccess.getAssignmentAccess().getNameEqualsSignKeyword_1_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getAssignmentAccess().getRightExpressionParserRuleCall_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * A lambda over a parameter list: the VarDefList args, the name, then a Block body. The list
	 * itself is written by sequence_VarDefList, which defers to the generic sequencer.
	 */
	protected void sequence_LongLambda(ISerializationContext context, LongLambda semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.LONG_LAMBDA__ARGS) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.LONG_LAMBDA__ARGS));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.LAMBDA__BODY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.LAMBDA__BODY));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Args come first, before the name, matching their place in the rule.
		feeder.accept(grammarAccess.getLongLambdaAccess().getArgsVarDefListParserRuleCall_1_0(), semanticObject.getArgs());
		feeder.accept(grammarAccess.getLongLambdaAccess().getNameHyphenMinusGreaterThanSignKeyword_2_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getLongLambdaAccess().getBodyBlockParserRuleCall_3_0(), semanticObject.getBody());
		feeder.finish();
	}
	
	
	/**
	 * If and Mux share this exact shape: name, condition Expression, then-Block and else-Block.
	 * The else block is always checked and fed, so an If must carry both branches; a conditional
	 * with no else is the separate IfWithoutElse type.
	 */
	protected void sequence_If(ISerializationContext context, If semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.IF__COND) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.IF__COND));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.IF__THEN) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.IF__THEN));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.IF__ELSE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.IF__ELSE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getIfAccess().getNameIfKeyword_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getIfAccess().getCondExpressionParserRuleCall_2_0(), semanticObject.getCond());
		feeder.accept(grammarAccess.getIfAccess().getThenBlockParserRuleCall_4_1_0(), semanticObject.getThen());
		// Else is fed last; if the transient service marks it missing, a diagnostic is reported
		// but the value is still passed to the feeder.
		feeder.accept(grammarAccess.getIfAccess().getElseBlockParserRuleCall_4_5_0(), semanticObject.getElse());
		feeder.finish();
	}
	
	
	/**
	 * IfWithoutElse uses the generic sequencer rather than a fixed feed order.
	 */
	protected void sequence_IfWithoutElse(ISerializationContext context, IfWithoutElse semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Writes a call as its name through the AID rule followed by an InvocationArguments object.
	 * MethodCall checks its own METHOD_CALL__NAME feature, not the EXPRESSION__NAME the expression
	 * handlers check.
	 */
	protected void sequence_MethodCall(ISerializationContext context, MethodCall semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.METHOD_CALL__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.METHOD_CALL__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.METHOD_CALL__ARGUMENTS) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.METHOD_CALL__ARGUMENTS));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getMethodCallAccess().getNameAIDParserRuleCall_0_0(), semanticObject.getName());
		// The arguments object is contained, so it is sequenced separately by
		// sequence_InvocationArguments, which is generic.
		feeder.accept(grammarAccess.getMethodCallAccess().getArgumentsInvocationArgumentsParserRuleCall_1_0(), semanticObject.getArguments());
		feeder.finish();
	}
	
	
	/**
	 * Same feed order as sequence_If but through the Mux rule's own grammar elements, so changing
	 * one rule's shape leaves the other unaffected.
	 */
	protected void sequence_Mux(ISerializationContext context, Mux semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.MUX__COND) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.MUX__COND));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.MUX__THEN) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.MUX__THEN));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.MUX__ELSE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.MUX__ELSE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getMuxAccess().getNameMuxKeyword_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getMuxAccess().getCondExpressionParserRuleCall_2_0(), semanticObject.getCond());
		feeder.accept(grammarAccess.getMuxAccess().getThenBlockParserRuleCall_4_1_0(), semanticObject.getThen());
		feeder.accept(grammarAccess.getMuxAccess().getElseBlockParserRuleCall_4_5_0(), semanticObject.getElse());
		feeder.finish();
	}
	
	
	/**
	 * Two values: the name fed to the rule's keyword element and one argument Expression.
	 */
	protected void sequence_NBR(ISerializationContext context, NBR semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.NBR__ARG) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.NBR__ARG));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getNBRAccess().getNameNbrKeyword_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getNBRAccess().getArgExpressionParserRuleCall_2_0(), semanticObject.getArg());
		feeder.finish();
	}
	
	
	/**
	 * OldLongLambda has no fixed order here and is handed to the generic sequencer, unlike
	 * LongLambda.
	 */
	protected void sequence_OldLongLambda(ISerializationContext context, OldLongLambda semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Differs from LongLambda in its first value: a single VarDef from getSingleArg rather than a
	 * VarDefList, so exactly one parameter is written before the name and body.
	 */
	protected void sequence_OldShortLambda(ISerializationContext context, OldShortLambda semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.OLD_SHORT_LAMBDA__SINGLE_ARG) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.OLD_SHORT_LAMBDA__SINGLE_ARG));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.LAMBDA__BODY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.LAMBDA__BODY));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getOldShortLambdaAccess().getSingleArgVarDefParserRuleCall_0_0(), semanticObject.getSingleArg());
		feeder.accept(grammarAccess.getOldShortLambdaAccess().getNameHyphenMinusGreaterThanSignKeyword_1_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getOldShortLambdaAccess().getBodyBlockParserRuleCall_3_0(), semanticObject.getBody());
		feeder.finish();
	}
	
	
	/**
	 * Writes an import as the name fed to the import keyword element followed by the target
	 * module.
	 */
	protected void sequence_EvrozaImport(ISerializationContext context, EvrozaImport semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.IMPORT_DECLARATION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.IMPORT_DECLARATION__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EVROZA_IMPORT__MODULE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EVROZA_IMPORT__MODULE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getEvrozaImportAccess().getNameImportKeyword_0_0(), semanticObject.getName());
		// The module is a cross-reference read without proxy resolution and written through the
		// EvrozaQualifiedName rule call named by the element.
		feeder.accept(grammarAccess.getEvrozaImportAccess().getModuleEvrozaModuleEvrozaQualifiedNameParserRuleCall_1_0_1(), semanticObject.eGet(EvrozaPackage.Literals.EVROZA_IMPORT__MODULE, false));
		feeder.finish();
	}
	
	
	/**
	 * Rep, Share and ShareInitialize all go to the generic sequencer, while RepInitialize below
	 * keeps a fixed two-value order.
	 */
	protected void sequence_Rep(ISerializationContext context, Rep semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Feeds getX() through the VarDef rule call and then getW() through the Expression rule call;
	 * each of the two that is transient adds one diagnostic.
	 */
	protected void sequence_RepInitialize(ISerializationContext context, RepInitialize semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.REP_INITIALIZE__X) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.REP_INITIALIZE__X));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.REP_INITIALIZE__W) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.REP_INITIALIZE__W));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getRepInitializeAccess().getXVarDefParserRuleCall_0_0(), semanticObject.getX());
		feeder.accept(grammarAccess.getRepInitializeAccess().getWExpressionParserRuleCall_2_0(), semanticObject.getW());
		feeder.finish();
	}
	
	
	/**
	 * Self, Env and It each carry only a name fed to one keyword element, so their output is that
	 * single keyword.
	 */
	protected void sequence_Self(ISerializationContext context, Self semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getSelfAccess().getNameSelfKeyword_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	protected void sequence_Share(ISerializationContext context, Share semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_ShareInitialize(ISerializationContext context, ShareInitialize semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Unlike the other lambdas, no parameter is fed: the name goes to the left-brace keyword
	 * element and the body Block follows directly.
	 */
	protected void sequence_ShortLambda(ISerializationContext context, ShortLambda semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.LAMBDA__BODY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.LAMBDA__BODY));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getShortLambdaAccess().getNameLeftCurlyBracketKeyword_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getShortLambdaAccess().getBodyBlockParserRuleCall_1_0(), semanticObject.getBody());
		feeder.finish();
	}
	
	
	/**
	 * The only value is getVal(); no name feature is checked or fed for string literals.
	 */
	protected void sequence_StringVal(ISerializationContext context, StringVal semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.STRING_VAL__VAL) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.STRING_VAL__VAL));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The feeder passes terminal rule calls through the rule's value converter, so quoting of
		// getVal() is left to the STRING converter, not done here.
		feeder.accept(grammarAccess.getStringValAccess().getValSTRINGTerminalRuleCall_0(), semanticObject.getVal());
		feeder.finish();
	}
	
	
	/**
	 * Writes only the reference to the used variable; no name or keyword is fed.
	 */
	protected void sequence_VarUse(ISerializationContext context, VarUse semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.VAR_USE__REFERENCE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.VAR_USE__REFERENCE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Read without proxy resolution like the other references here; the rule call named in the
		// element decides how the target is written.
		feeder.accept(grammarAccess.getVarUseAccess().getReferenceEObjectCallRuleParserRuleCall_0_1(), semanticObject.eGet(EvrozaPackage.Literals.VAR_USE__REFERENCE, false));
		feeder.finish();
	}
	
	
	/**
	 * Yield has its own YIELD__NAME feature rather than EXPRESSION__NAME; both it and the Block
	 * body are required.
	 */
	protected void sequence_Yield(ISerializationContext context, Yield semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.YIELD__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.YIELD__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.YIELD__BODY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.YIELD__BODY));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getYieldAccess().getNameYieldKeyword_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getYieldAccess().getBodyBlockParserRuleCall_2_0(), semanticObject.getBody());
		feeder.finish();
	}
	
	
	protected void sequence_Env(ISerializationContext context, Env semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// As with Self and It, the name alone is fed against the Env keyword element.
		feeder.accept(grammarAccess.getEnvAccess().getNameEnvKeyword_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * Eval follows the same two-value pattern as NBR: the name, then one argument Expression.
	 */
	protected void sequence_Eval(ISerializationContext context, Eval semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EVAL__ARG) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EVAL__ARG));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getEvalAccess().getNameEvalKeyword_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getEvalAccess().getArgExpressionParserRuleCall_2_0(), semanticObject.getArg());
		feeder.finish();
	}
	
	
	protected void sequence_It(ISerializationContext context, It semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.EXPRESSION__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getItAccess().getNameItKeyword_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * Hood operations, built-in and generic alike, are left to the generic sequencer.
	 */
	protected void sequence_BuiltinHoodOp(ISerializationContext context, BuiltinHoodOp semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_GenericHood(ISerializationContext context, GenericHood semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * getVal() goes through the DOUBLE rule call, whose value converter produces the text.
	 */
	protected void sequence_DoubleVal(ISerializationContext context, DoubleVal semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.DOUBLE_VAL__VAL) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.DOUBLE_VAL__VAL));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getDoubleValAccess().getValDOUBLEParserRuleCall_0(), semanticObject.getVal());
		feeder.finish();
	}
	
	
	/**
	 * A VarDef is just its name through the ID terminal; Declaration, OldShortLambda and
	 * RepInitialize feed VarDef objects that end up here.
	 */
	protected void sequence_VarDef(ISerializationContext context, VarDef semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.VAR_DEF__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.VAR_DEF__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getVarDefAccess().getNameIDTerminalRuleCall_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * The list types here, VarDefList, ExpressionList, TupleVal and InvocationArguments, all defer
	 * to the generic sequencer, which can repeat or omit elements as the set values require.
	 */
	protected void sequence_VarDefList(ISerializationContext context, VarDefList semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * The module root, its import section and the JavaImport entries are sequenced generically as
	 * well.
	 */
	protected void sequence_EvrozaModule(ISerializationContext context, EvrozaModule semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_ImportSection(ISerializationContext context, ImportSection semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_JavaImport(ISerializationContext context, JavaImport semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * FunctionDef keeps no fixed feed order here and relies on the generic sequencer.
	 */
	protected void sequence_FunctionDef(ISerializationContext context, FunctionDef semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_InvocationArguments(ISerializationContext context, InvocationArguments semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * The name is fed to a VarDef rule call, so it is a contained VarDef written by
	 * sequence_VarDef, followed by the right-hand Expression.
	 */
	protected void sequence_Declaration(ISerializationContext context, Declaration semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.DECLARATION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.DECLARATION__NAME));
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.DECLARATION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.DECLARATION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getDeclarationAccess().getNameVarDefParserRuleCall_1_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getDeclarationAccess().getRightExpressionParserRuleCall_3_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	protected void sequence_BooleanVal(ISerializationContext context, BooleanVal semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, EvrozaPackage.Literals.BOOLEAN_VAL__VAL) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, EvrozaPackage.Literals.BOOLEAN_VAL__VAL));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The value comes from isVal() and goes through the BOOLEAN rule call's value converter.
		feeder.accept(grammarAccess.getBooleanValAccess().getValBOOLEANParserRuleCall_0(), semanticObject.isVal());
		feeder.finish();
	}
	
	
	protected void sequence_ExpressionList(ISerializationContext context, ExpressionList semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_TupleVal(ISerializationContext context, TupleVal semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Block is the body type fed by the lambda, If, Mux and Yield handlers above, and it is
	 * generic, so the statements inside it are ordered by the grammar search rather than by a
	 * fixed feed.
	 */
	protected void sequence_Block(ISerializationContext context, Block semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
}
