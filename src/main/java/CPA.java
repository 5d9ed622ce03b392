/**
 * Evolves one rule per cell of a 19-cell ring so that, after 21 synchronous steps, each cell shows
 * the majority state of the random starting row. Each generation scores the rules on 300 starting
 * rows and counts, per cell, how often that cell ends in that state. Each cell then keeps its
 * rule, copies and mutates the rule of its one fitter neighbour, or mutates a crossover of both
 * neighbours' rules. The loop ends at a 100% score or after 200 generations.
 */
public class CPA {
    private static final int CELL_NUM = 19;
    private static final int STEP_NUM = 21;
    
    private static final int START_CONFIG_NUM = 300;
    
    private static final int GENERATION_NUM = 200;
    
    private static double MUTATION_PROBABILITY = 0.01;
    
    public static void main(String[] args) {
        long time = System.currentTimeMillis();

        CPA cpa = new CPA();
        cpa.run();
        
        long duration = System.currentTimeMillis() - time;
        System.out.println("Run for "+ (double) duration/1000 +" s.");
    }
    
    public void run() {
        System.out.println("Generating rules...");
        Rules rules = Rules.generateRandomRules(CELL_NUM);
        System.out.println("  "+ rules);
        
        double bestFitnessSuccess = 0;
        
        for ( int g = 0; g < GENERATION_NUM; g++ ) {
            System.out.println("Starting new generation #"+ (g + 1) +"...");
            
            // 1. fitness step
            
            Fitnesses fitnesses = new Fitnesses(CELL_NUM);
            
            for ( int c = 0; c < START_CONFIG_NUM; c++ ) {
                double onesRatio = Math.random();
                CA ca = CA.generateRandomCA(CELL_NUM, onesRatio);
                
                boolean hasMoreOnes = ca.moreOnes();
                
                // step 2: go step-by-step
                for ( int m = 0; m < STEP_NUM; m++ ) {
                    // A new row per step makes the update synchronous: every cell reads only the
                    // previous row, never a neighbour already updated in this step.
                    CA caNext = new CA(CELL_NUM);
                    
                    // step 3: calculate next CA state
                    for ( int i = 0; i < CELL_NUM; i++ ) {
                        // Cell i uses its own rule, indexed by left*4 + self*2 + right, so only
                        // bits 0 to 7 are read; the two leading false arguments keep traverse from
                        // reaching the rejected all-true case.
                        caNext.set(i, rules.get(i).traverse(
                                false,
                                false,
                                ca.getLeft(i),
                                ca.get(i),
                                ca.getRight(i)));
                    }
                    ca = caNext; // swap
                }
                
                // step 4: increase fitness value
                for ( int i = 0; i < CELL_NUM; i++ ) {
                    if ( !hasMoreOnes && !ca.get(i) ) {
                        fitnesses.inc(i);
                    } else if ( hasMoreOnes && ca.get(i) ) {
                        fitnesses.inc(i);
                    }
                }
            }
            
            int fitnessSum = fitnesses.sum();
            
            // Percentage of cell results in the majority state; for example, a sum of 2850 out of
            // 300*19 = 5700 gives 50%.
            double fitnessSuccess = (double) fitnessSum / (START_CONFIG_NUM * CELL_NUM) * 100;
            
            if ( fitnessSuccess > bestFitnessSuccess ) {
                System.out.println("  "+ fitnesses);
                System.out.println("  fitnessSuccess="+ fitnessSuccess +"%");
                System.out.println("  "+ rules);
                bestFitnessSuccess = fitnessSuccess;
            }
            
            if ( bestFitnessSuccess == 100 ) {
                break;
            }
            
            //-----------------------------------------------------------------

            // 2. reproduction step
            
            Rules newRules = new Rules(rules);
            
            // Decisions read the old rules and this generation's fitnesses while writing into
            // newRules, so a cell's new rule cannot sway its neighbours' choices in the same pass;
            // a cell with no fitter neighbour keeps the old Rule object.
            for ( int i = 0; i < CELL_NUM; i++ ) {
                int fitters = fitnesses.biggerNeighbours(i);
                if ( fitters == 0 ) {
                    
                    // no fitter neighbour: keep the rule
                    
                } else if ( fitters == 1 ) {

                    // reproduction
                    
                    if ( fitnesses.isLeftBigger(i) ) {
                        newRules.set(i, rules.getLeft(i));
                    } else { // right neighbour is bigger
                        newRules.set(i, rules.getRight(i));
                    }
                    
                    // mutation
                    newRules.set(i, newRules.get(i).mutate(MUTATION_PROBABILITY));
                    
                } else if ( fitters == 2 ) {

                    // crossover

                    Rule crossoverRule = new Rule(rules.getRight(i));
                    
                    // cutter is 0 to 7; for example, cutter 5 takes bits 5 to 7 from the left
                    // neighbour and keeps bits 0 to 4, plus every bit above 7, from the right one.
                    int cutter = (int) (Math.random() * 8);

                    // bits from cutter up to 7 are taken from the left neighbour
                    for ( int j = cutter; j < 8; j++ ) {
                        crossoverRule.set(j, rules.getLeft(i).get(j));
                    }
                    newRules.set(i, crossoverRule);
                    
                    // mutation
                    newRules.set(i, newRules.get(i).mutate(MUTATION_PROBABILITY));
                }
            }
            
            rules = newRules; // next generation
        }
        
        System.out.println("Fitness success is "+ bestFitnessSuccess +"%. Finished.");
    }
}
