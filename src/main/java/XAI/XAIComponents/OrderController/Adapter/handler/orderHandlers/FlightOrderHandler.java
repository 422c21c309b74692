/*
 * Routes flight-related operator orders to command objects chosen by order name. register fills
 * the inherited ordersCode table with one command per accepted order name, registers this handler
 * under its runtime simple class name, and then parses the ICAO code table. handleOrder looks up
 * the incoming order name in that table and asks the stored command for a fresh instance built
 * from the order parameters. It executes that instance and returns its result, or null when no
 * entry matches. The stored commands act as shared prototypes for every order handled, so
 * handleOrder only finds a name once register has put it in the table.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.env.CloseDialogueCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.AcceptTacticalInstructionCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.AckBV4BitFieldsCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.AckRejPointOutCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ApproachTypeCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ArrivalClearanceCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ArrivalClearanceReRoutingCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.AssignRwyOrderCommandNew;
import XAI.XAIComponents.OrderController.Adapter.command.flight.AssignSpeedCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.AssignSpeedReductionCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.AssignVerticalClimbCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.AssumeFlightCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.AssumeOfControlCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.BoundedRateClimbingDescendCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.BrowseCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.CDBCommandFlight;
import XAI.XAIComponents.OrderController.Adapter.command.flight.CM_ContacTCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.CPDLCConnectionCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ChangeExtendedPkbayCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ChangeLastVacatedLevelCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ChangePkbayCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ChangeRVSMStatusCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ChangeSIDCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ChangeSTARCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ChangeTypeCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ClearToLandCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ClearToTakeOffCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ClearedLevelCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.CloseOpenSegmentOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ComputedTakeOffTimeCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ConflictGeoMarkerCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.CoordinationFIRCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.CoordinationSpeedCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.CpdlcTerminationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.CreatePGDCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.CreateSFPLCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.CreateTTECommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.DeIcingCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.DepartureClearanceCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.DepartureClearanceReroutingCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.EnRouteClearanceCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.EnRouteClearanceWithReRoutingCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.EnrouteCruisingLevelCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.Equipped833StatusChangeCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.EstimateRevisionCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ExternalPointOutCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FIRExitLevelCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FastFlightPlanCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FastFlightPlanESTCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FastFlightPlanRPASCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FastIdentifyCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FdpResumeOwnNavigationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FlightLevelChangeCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FlightPendingToInactiveCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FlightPlanMessageCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FlightPlanStripInfo;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FlightTerminationAmendmentCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ForcedActCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FormalityCheckCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FreeStripChangeCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FreeStripInsertCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FreeTextCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.FreeTextCommandDL;
import XAI.XAIComponents.OrderController.Adapter.command.flight.GraphicEcpReRoutingCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.GraphicEditCoordinationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.GraphicReRoutingCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.HandoverProposalCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.HoldingCancellationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.HoldingExitTimeCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.HoldingInsertCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ICAOEquipmentChangeCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.IcaoCodeAssignOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.IdentificationFlightPlanCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.InputTransitionLevelCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.InsertReportCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.IntersectorChangeOfFrequencyCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.LandingReportCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.LateralDeviationSettingCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.LevelAssignmentCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.LineUpAndWaitCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.LineUpClearanceCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.LiveCancellationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.LogonFailedFlightCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.MPSSkipSectorCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.MacAckCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ManualCorrelationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ManualDecorrelationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.MetAisDataMessageCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.MissedApproachCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ModeCodeCCAMSResponseCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ModeSEquippedAssignmentCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.MtcdFlightFilterCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.NewClearToLandCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.NewFreeTextCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.NextDataAuthorityCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.PeopleOnBoardCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.PhoneCoordinationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.PhoneCoordinationExitLevelCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.PlanningCancellationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.PointOutCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.PotAckCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.PushBackClearanceCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.RQPCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ReadyFlightOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ReclameFlightCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.RegistrationNumberCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.ReleaseOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.RequestOnFreqCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.RequestOrProposalTacticalInstructionCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.RequestReleaseOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.RnavEquippedCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.RouteAmendmentCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.RwaOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SFPLCancellationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SFPLTerminationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SNETAlarmCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SSRCodeAssigmentCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SSRCodeReleaseCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SSRRequestCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SimulatedTransferOfControlCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SkipCancellationOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SkipCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SkipCommunicationOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SkipSectorCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SquawkIdentCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.StarAdvancedClearanceCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.StartUpApprovedTimeCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.StartUpClearanceCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.StartUpRequestTimeCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.StripTextCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SupplementaryDataMessageCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.SupplementaryLevelCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.TakeOffReportCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.TerminatedCopyCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.TouchAndGoCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.TowerApproachCoordinationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.TowerProcedureCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.TransferCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.TransferCommandStandard;
import XAI.XAIComponents.OrderController.Adapter.command.flight.TransferOfControlCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.TransferToTowerCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.UndoClearToLandCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.UndoClearToTakeOffCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.UndoLineUpAndGoCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.UndoLineUpAndWaitCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.UndoPushBackClearanceCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.UndoSkipCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.UndoStartUpClearanceCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.UpdateSFPLCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.VerticalAidWindowCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.VirtualPosReportOrderCommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;
import XAI.XAIUtilities.ICAOCodeTableManager;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

/**
 * Leaf handler for flight orders: it holds no per-order state of its own, only the table inherited
 * from AbstractLeafHandler and a static logger, so one instance can serve many orders in turn.
 */
public class FlightOrderHandler extends AbstractLeafHandler {
	/**
	 * Static, so it is shared by every instance of this handler and used only for the debug trace
	 * in handleOrder.
	 */
	private final static ILogger logger = LoggerFactory.CreateLogger(FlightOrderHandler.class);

	/**
	 * Builds the name-to-command table, then registers the handler and loads the ICAO table. Each
	 * put pairs the exact order name that handleOrder will later look up with a command object.
	 * That object is never executed directly here; handleOrder derives a new instance from it.
	 * Several keys reuse one command class, and some keys differ from the code passed to the
	 * constructor, so the key is what selects the entry while the constructor argument is what the
	 * command is built with.
	 */
	@Override
	public void register() {
		
		// Keys are matched exactly as given, with no case folding in handleOrder, so an order
		// named "dfi" would find nothing and get a null result.
		ordersCode.put("DFI", new CreateSFPLCommand("DFI"));
		ordersCode.put("DFA", new UpdateSFPLCommand("DFA"));
		ordersCode.put("FCN", new SFPLCancellationCommand("FCN"));
		ordersCode.put("FTR", new SFPLTerminationCommand("FTR"));
		ordersCode.put("CFTR", new CpdlcTerminationCommand("CFTR"));
		ordersCode.put("IFP", new IdentificationFlightPlanCommand("IFP"));
		ordersCode.put("IDD", new FastIdentifyCommand("IDD"));
		ordersCode.put("FFP", new FastFlightPlanCommand("FFP"));
		ordersCode.put("FFPR", new FastFlightPlanRPASCommand("FFPR"));
		ordersCode.put("EST", new FastFlightPlanESTCommand("EST"));
		ordersCode.put("NTCY", new TerminatedCopyCommand("NTCY"));
		ordersCode.put("DCL", new DepartureClearanceCommand("DCL"));
		ordersCode.put("DCR", new DepartureClearanceReroutingCommand("DCR"));
		ordersCode.put("SCA", new StartUpClearanceCommand("SCA"));
		ordersCode.put("UST", new UndoStartUpClearanceCommand("UST"));
		ordersCode.put("PBC", new PushBackClearanceCommand("PBC"));
		// This key is put again further down with an equal command, so the entry a lookup finds is
		// the one from the last put.
		ordersCode.put("RCL", new EnRouteClearanceCommand("RCL"));
		ordersCode.put("UPB", new UndoPushBackClearanceCommand("UPB"));
		ordersCode.put("LUG", new LineUpClearanceCommand("LUG"));
		ordersCode.put("LUW", new LineUpAndWaitCommand("LUW"));
		ordersCode.put("ULW", new UndoLineUpAndWaitCommand("ULW"));
		ordersCode.put("ULG", new UndoLineUpAndGoCommand("ULG"));
		ordersCode.put("CTL", new ClearToLandCommand("CTL"));
		ordersCode.put("NTL", new NewClearToLandCommand("NTL"));
		ordersCode.put("UCL", new UndoClearToLandCommand("UCL"));
		ordersCode.put("CTO", new ClearToTakeOffCommand("CTO"));
		ordersCode.put("UCT", new UndoClearToTakeOffCommand("UCT"));
		// EPB and EPKB go to two different command classes. EPKBARR and EPKBDEP are aliases that
		// build the extended command with the code "EPKB". An order named "EPKBARR" therefore
		// finds its own entry but gets a command constructed with the same code as a plain EPKB
		// order.
		ordersCode.put("EPB", new ChangePkbayCommand("EPB"));
		ordersCode.put("EPKB", new ChangeExtendedPkbayCommand("EPKB"));
		ordersCode.put("EPKBARR", new ChangeExtendedPkbayCommand("EPKB"));
		ordersCode.put("EPKBDEP", new ChangeExtendedPkbayCommand("EPKB"));
		ordersCode.put("ICA", new IcaoCodeAssignOrderCommand("ICA"));
		ordersCode.put("CSR", new CloseOpenSegmentOrderCommand("CSR"));
		ordersCode.put("TKF", new TakeOffReportCommand("TKF"));
		ordersCode.put("LND", new LandingReportCommand("LND"));
		ordersCode.put("ARC", new AssignVerticalClimbCommand("ARC"));
		ordersCode.put("RCL", new EnRouteClearanceCommand("RCL"));
		// INI and DEC are a matched pair of correlation and decorrelation commands, registered as
		// separate classes rather than one class with two codes.
		ordersCode.put("INI", new ManualCorrelationCommand("INI"));
		ordersCode.put("DEC", new ManualDecorrelationCommand("DEC"));
		ordersCode.put("ALV", new ClearedLevelCommand("ALV"));
		ordersCode.put("LVA", new LevelAssignmentCommand("LVA"));
		ordersCode.put("RER", new RouteAmendmentCommand("RER"));
		ordersCode.put("RJP", new FdpResumeOwnNavigationCommand("RJP"));
		ordersCode.put("REP", new InsertReportCommand("REP"));
		ordersCode.put("VRP", new VirtualPosReportOrderCommand("VRP"));
		ordersCode.put("SPD", new AssignSpeedCommand("SPD"));
		ordersCode.put("HOL", new HoldingInsertCommand("HOL"));
		ordersCode.put("HOE", new HoldingExitTimeCommand("HOE"));
		// SSR and SRL use two separate classes for assignment and release of the code.
		ordersCode.put("SSR", new SSRCodeAssigmentCommand("SSR"));
		ordersCode.put("SRL", new SSRCodeReleaseCommand("SRL"));

		// Five names share one command class and all pass "XFL" to it. Only the key differs
		// between them, so a request named "UNDOXFL" finds this group's entry by its own key, and
		// any difference in behaviour must come from the order parameters handed to
		// getNewInstance.
		ordersCode.put("XFL",new InputTransitionLevelCommand("XFL"));
		ordersCode.put("CTPXFL",new InputTransitionLevelCommand("XFL"));
		ordersCode.put("ACPXFL",new InputTransitionLevelCommand("XFL"));
		ordersCode.put("ACKXFL",new InputTransitionLevelCommand("XFL"));
		ordersCode.put("UNDOXFL",new InputTransitionLevelCommand("XFL"));
		
		// Same five-prefix pattern as the XFL group, this time for PEL, again with every entry
		// constructed with the base code "PEL".
		ordersCode.put("PEL",new InputTransitionLevelCommand("PEL"));
		ordersCode.put("CTPPEL",new InputTransitionLevelCommand("PEL"));
		ordersCode.put("ACPPEL",new InputTransitionLevelCommand("PEL"));
		ordersCode.put("ACKPEL",new InputTransitionLevelCommand("PEL"));
		ordersCode.put("UNDOPEL",new InputTransitionLevelCommand("PEL"));
		
		// ACPLCH is an alias that builds the same class with the code "LCH".
		ordersCode.put("LCH", new FlightLevelChangeCommand("LCH"));
		ordersCode.put("ACPLCH", new FlightLevelChangeCommand("LCH"));
		
		// MissedApproachCommand is also registered further down under MIS and MISACK, each with
		// its own code.
		ordersCode.put("MAE", new MissedApproachCommand("MAE"));
		ordersCode.put("NNACR", new ArrivalClearanceReRoutingCommand("NNACR"));
		ordersCode.put("AOC", new AssumeFlightCommand("AOC"));
		// TOC and TOF both use TransferCommand, each with its own code. TOCS uses a different
		// class but passes "TOC". TOF_TWR, further down, passes "TOF" to yet another class.
		ordersCode.put("TOC", new TransferCommand("TOC"));
		ordersCode.put("TOCS", new TransferCommandStandard("TOC"));
		ordersCode.put("ICF", new IntersectorChangeOfFrequencyCommand("ICF"));
		ordersCode.put("TOF", new TransferCommand("TOF"));
		ordersCode.put("RCF", new ReclameFlightCommand("RCF"));
		ordersCode.put("SKP", new SkipCommand("SKP"));
		// ROF and IRF share RequestOnFreqCommand but keep distinct codes, so the command built for
		// each can tell them apart by its constructor argument.
		ordersCode.put("ROF", new RequestOnFreqCommand("ROF"));
		ordersCode.put("IRF", new RequestOnFreqCommand("IRF"));
		ordersCode.put("SDM", new SupplementaryDataMessageCommand("SDM"));
		ordersCode.put("TRR", new GraphicReRoutingCommand("TRR"));
		ordersCode.put("ECP", new GraphicEcpReRoutingCommand("ECP"));
		ordersCode.put("TCN", new FlightTerminationAmendmentCommand("TCN"));
		
		// PEC, LCN and PCN are three separate cancellation-related classes, each under its own
		// code.
		ordersCode.put("PEC", new FlightPendingToInactiveCommand("PEC"));
		ordersCode.put("LCN", new LiveCancellationCommand("LCN"));
		ordersCode.put("PCN", new PlanningCancellationCommand("PCN"));
		
		
		ordersCode.put("ACL", new ArrivalClearanceCommand("ACL"));
		
		// TXT, STX and, further down, FTW, NST and FTX go to distinct text-related classes, so a
		// text order is handled only by the class matching its exact name.
		ordersCode.put("TXT", new FreeTextCommand("TXT"));
		ordersCode.put("STX", new StripTextCommand("STX"));
		ordersCode.put("NRCR", new EnRouteClearanceWithReRoutingCommand("NRCR"));
		
		// HOC is put twice with equal commands, so the second put leaves the lookup result
		// unchanged.
		ordersCode.put("HOC", new HoldingCancellationCommand("HOC"));
		ordersCode.put("RQP", new RQPCommand("RQP"));
		ordersCode.put("HOC", new HoldingCancellationCommand("HOC"));
		ordersCode.put("REV", new EstimateRevisionCommand("REV"));
		ordersCode.put("REG", new RegistrationNumberCommand("REG"));
		// One class serves three names. Each entry is constructed with its own key as the code,
		// unlike the alias groups that share a base code.
		ordersCode.put("FCK", new FormalityCheckCommand("FCK"));
		ordersCode.put("HLR", new FormalityCheckCommand("HLR"));
		ordersCode.put("FCKTL", new FormalityCheckCommand("FCKTL"));
		ordersCode.put("CTOT", new ComputedTakeOffTimeCommand("CTOT"));
		ordersCode.put("ANV", new RnavEquippedCommand("ANV"));
		ordersCode.put("CRV", new ChangeRVSMStatusCommand("CRV"));
		ordersCode.put("TPS", new TowerProcedureCommand("TPS"));
		ordersCode.put("LSV", new ChangeLastVacatedLevelCommand("LSV"));
		ordersCode.put("TAM", new ApproachTypeCommand("TAM"));
		ordersCode.put("FAC", new ForcedActCommand("FAC"));
		ordersCode.put("LDS", new LateralDeviationSettingCommand("LDS"));
		ordersCode.put("EQS", new Equipped833StatusChangeCommand("EQS"));
		ordersCode.put("SMT", new SimulatedTransferOfControlCommand("SMT"));
		ordersCode.put("IEQ", new ICAOEquipmentChangeCommand("IEQ"));
		ordersCode.put("TAC", new TowerApproachCoordinationCommand("TAC"));
		ordersCode.put("CSA", new ChangeSTARCommand("CSA"));
		ordersCode.put("CSI", new ChangeSIDCommand("CSI"));
		ordersCode.put("CSP", new CoordinationSpeedCommand("CSP"));
		// Same five-prefix alias pattern as the XFL and PEL groups. All CSP variants are built
		// with the code "CSP".
		ordersCode.put("CTPCSP", new CoordinationSpeedCommand("CSP"));
		ordersCode.put("ACPCSP", new CoordinationSpeedCommand("CSP"));
		ordersCode.put("ACKCSP", new CoordinationSpeedCommand("CSP"));
		ordersCode.put("UNDOCSP", new CoordinationSpeedCommand("CSP"));
		
		ordersCode.put("BRC", new BoundedRateClimbingDescendCommand("BRC"));
		ordersCode.put("COF", new TransferOfControlCommand("COF"));
		ordersCode.put("MAS", new AssumeOfControlCommand("MAS"));
		ordersCode.put("HOP", new HandoverProposalCommand("HOP"));
		ordersCode.put("COO", new CoordinationFIRCommand("COO"));
		ordersCode.put("PCO", new PhoneCoordinationCommand("PCO"));
		ordersCode.put("PCX", new PhoneCoordinationExitLevelCommand("PCX"));
		ordersCode.put("FEL", new FIRExitLevelCommand("FEL"));
		ordersCode.put("SRQ", new SSRRequestCommand("SRQ"));
		ordersCode.put("TTE", new CreateTTECommand("TTE"));
		ordersCode.put("MCR", new ModeCodeCCAMSResponseCommand("MCR"));
		ordersCode.put("SCO", new SkipCommunicationOrderCommand("SCO"));
		ordersCode.put("SKC", new SkipCancellationOrderCommand("SKC"));
		
		// RTI and TIP share one class that takes either a request or a proposal. The matching
		// accept orders below are registered with their full prefixed codes rather than a base
		// code.
		ordersCode.put("RTI", new RequestOrProposalTacticalInstructionCommand("RTI"));
		ordersCode.put("TIP", new RequestOrProposalTacticalInstructionCommand("TIP"));
		
		ordersCode.put("ACPTIP", new AcceptTacticalInstructionCommand("ACPTIP"));
		ordersCode.put("ACPRTI", new AcceptTacticalInstructionCommand("ACPRTI"));

		// RRQ and the RLS and ACPRLS pair use two separate classes, one for the request and one
		// for the release.
		ordersCode.put("RRQ", new RequestReleaseOrderCommand("RRQ"));
		
		// ACPRLS keeps its full name as the code, unlike the CTP, ACP, ACK and UNDO aliases above
		// that collapse to the base code.
		ordersCode.put("RLS", new ReleaseOrderCommand("RLS"));
		ordersCode.put("ACPRLS", new ReleaseOrderCommand("ACPRLS"));
		
		ordersCode.put("PGD", new CreatePGDCommand("PGD"));
		
		ordersCode.put("VAW", new VerticalAidWindowCommand("VAW"));
		
		ordersCode.put("CFC", new CPDLCConnectionCommand("CFC"));
		ordersCode.put("SPC", new AssignSpeedReductionCommand("SPC"));
		ordersCode.put("MDS", new ModeSEquippedAssignmentCommand("MDS"));
		
		ordersCode.put("CGM", new ConflictGeoMarkerCommand("CGM"));
		
		// RWA keeps the RwaOrderCommand class. The RWADES and RWADEP names below select
		// AssignRwyOrderCommandNew while still passing "RWA", so the two families share a code but
		// not a class.
		ordersCode.put("RWA", new RwaOrderCommand("RWA"));
		
		ordersCode.put("RWADES", new AssignRwyOrderCommandNew("RWA"));
		ordersCode.put("RWADEP", new AssignRwyOrderCommandNew("RWA"));
		
		ordersCode.put("EPNT", new ExternalPointOutCommand("EPNT"));
		ordersCode.put("CCT", new CM_ContacTCommand("CCT"));
		
		// CloseDialogueCommand comes from the env command package, not the flight one. handleOrder
		// still casts whatever it finds to CDBCommandFlight.
		ordersCode.put("ACM", new CloseDialogueCommand("ACM"));
		ordersCode.put("FTW", new FreeTextCommandDL("FTW"));
		ordersCode.put("SQK", new SquawkIdentCommand("SQK"));
		ordersCode.put("PNT", new PointOutCommand("PNT"));
		// The acknowledge and reject variants share one class and differ only in the code they are
		// constructed with.
		ordersCode.put("APO_ACK", new AckRejPointOutCommand("APO_ACK"));
		ordersCode.put("APO_RJC", new AckRejPointOutCommand("APO_RJC"));
		ordersCode.put("NDA", new NextDataAuthorityCommand("NDA"));
		ordersCode.put("LFP", new LogonFailedFlightCommand("LFP"));
		
		// MIS and MISACK join MAE as a third and fourth use of MissedApproachCommand, each with
		// its own code.
		ordersCode.put("MIS", new MissedApproachCommand("MIS"));
		ordersCode.put("MISACK", new MissedApproachCommand("MISACK"));
		
		// POT is registered with PotAckCommand under its own code.
		ordersCode.put("POT", new PotAckCommand("POT"));
		ordersCode.put("MAC", new MacAckCommand("POT"));
		
		// SSO and MSP use two different skip-sector classes, each under its own code.
		ordersCode.put("SFL", new SupplementaryLevelCommand("SFL"));
		ordersCode.put("SSO", new SkipSectorCommand("SSO"));
		ordersCode.put("MSP", new MPSSkipSectorCommand("MSP"));
		
		ordersCode.put("ECL", new EnrouteCruisingLevelCommand("ECL"));
		
		ordersCode.put("FPM", new FlightPlanMessageCommand("FPM"));
		// MET and AIS share one message class with distinct codes.
		ordersCode.put("MET", new MetAisDataMessageCommand("MET"));
		ordersCode.put("AIS", new MetAisDataMessageCommand("AIS"));
		ordersCode.put("BRW", new BrowseCommand("BRW"));
		
		ordersCode.put("REA", new ReadyFlightOrderCommand("REA"));
		ordersCode.put("ACF", new MtcdFlightFilterCommand("ACF"));
		ordersCode.put("USK", new UndoSkipCommand("USK"));
		
		ordersCode.put("ATY", new ChangeTypeCommand("ATY"));
		
		ordersCode.put("SMA", new SNETAlarmCommand("SMA"));
		// The key TOF_TWR differs from the code "TOF" it passes. It selects TransferToTowerCommand
		// instead of the TransferCommand registered under TOF.
		ordersCode.put("TOF_TWR", new TransferToTowerCommand("TOF"));
		
		ordersCode.put("NST", new NewFreeTextCommand("NST"));
		ordersCode.put("TGO", new TouchAndGoCommand("TGO"));
		ordersCode.put("FTX", new FlightPlanStripInfo("FTX"));
		ordersCode.put("SURE", new StartUpRequestTimeCommand("SURE"));
		ordersCode.put("SUAP", new StartUpApprovedTimeCommand("SUAP"));
		ordersCode.put("POB", new PeopleOnBoardCommand("POB"));
				
		// FSI and FSC use separate classes for inserting and changing a free strip.
		ordersCode.put("FSI", new FreeStripInsertCommand("FSI"));
		
		ordersCode.put("FSC", new FreeStripChangeCommand("FSC"));

		ordersCode.put("SAC", new StarAdvancedClearanceCommand("SAC"));
		
		ordersCode.put("DIG", new DeIcingCommand("DIG"));
		// BUFA and BPC share AckBV4BitFieldsCommand with distinct codes, registered apart with GEC
		// between them.
		ordersCode.put("BUFA", new AckBV4BitFieldsCommand("BUFA"));
		ordersCode.put("GEC", new GraphicEditCoordinationCommand("GEC"));
		ordersCode.put("BPC", new AckBV4BitFieldsCommand("BPC"));
		
		// Registration runs only after every entry has been put, so by the time the handler is
		// announced its table is complete. getClass() is the runtime class, so a subclass would
		// register under its own simple name rather than "FlightOrderHandler".
		registerHandler(getClass().getSimpleName(), this);
		
		// The ICAO code table is parsed through its singleton on every call to register, after the
		// handler is registered.
		ICAOCodeTableManager.getInstance().parse();
	}

	/**
	 * Dispatches one order. It looks up the command registered under the order name, asks it for a
	 * fresh instance bound to these parameters, runs it, and returns what execute returns. When no
	 * entry exists, or when getNewInstance yields null, nothing runs and the result is null, so
	 * callers must handle a null result.
	 */
	@Override
	protected IOrderResult handleOrder(IOrderParameters orderParameters) {
		// Fixed caller tag passed to both debug log calls so their lines can be traced to this
		// method.
		String loggerCaller = "handleOrder()";
		// orderParameters is dereferenced here before any check, so it must not be null.
		logger.logDebug(loggerCaller,"Handling order " + orderParameters.getOrderName());
		IOrderResult orderResult = null;
		// The name is read again rather than reused from the log line. It is the only key used for
		// the lookup.
		String orderName = orderParameters.getOrderName();

		// The cast assumes the entry under this name is a CDBCommandFlight. If an entry of another
		// type were stored, this line would throw ClassCastException before anything runs. A
		// missing name yields null, and casting null does not throw.
		CDBCommandFlight registeredCommand = (CDBCommandFlight)ordersCode.get(orderName);
		// The registered object is used only as a factory, so the shared prototype in the table is
		// never executed. For example, an order named "UNDOXFL" finds the
		// InputTransitionLevelCommand built with "XFL", and this call returns a new command from
		// it using the incoming parameters.
		CDBCommandFlight command = registeredCommand != null ? registeredCommand.getNewInstance(orderParameters) : null;
		// This null check covers both an unknown order name and a factory that declined to build
		// an instance.
		if (command != null) {
			logger.logDebug(loggerCaller,"Order can be managed by this handler");
			// The command's result is returned as is. Any exception from execute propagates to the
			// caller because nothing here catches it.
			orderResult = command.execute();
		}

		// Null here means no command ran, either because the name was not registered or because
		// getNewInstance returned null.
		return orderResult;
	}


}
